/*
 * Runs queued tasks for a dispatcher tied to one thread and tracks how many users it has. enqueue
 * stores tasks in a growable ring buffer, and processNextEvent drains one task per call.
 * decrementUseCount calls shutdown once the packed counter falls to zero after a non-unconfined
 * use has set isDaemon.
 */
package unnamed

internal abstract class EventLoop : BaseDispatcher() {
    abstract fun thread(): Thread
    abstract fun shutdown()

    /**
     * Packs two counts into one Long: unconfined uses add 2^32 to the upper half, and other uses
     * add 1 to the lower half.
     */
    var useCount = 0L
    var isDaemon = false

    var queue: RingBuffer? = null

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 0x100000000L else 1L
        if (!unconfined) {
            isDaemon = true
        }
    }

    fun decrementUseCount() {
        useCount -= 0x100000000L
        // Example: one unconfined increment gives 0x100000000, and one decrement brings it back to
        // 0. Even so, shutdown runs only if an earlier non-unconfined increment set isDaemon.
        if (useCount <= 0L && isDaemon) {
            shutdown()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueue(element: Task) {
        var buffer = queue
        if (buffer == null) {
            buffer = RingBuffer()
            buffer.elements = arrayOfNulls<Any>(16)
            queue = buffer
        }
        val elements = buffer.elements as Array<Any?>
        val tail = buffer.tail
        elements[tail] = element
        // Capacity stays a power of two, so masking wraps the index: with 16 slots, tail 15
        // becomes 0.
        val newTail = (elements.size - 1) and (tail + 1)
        buffer.tail = newTail
        val head = buffer.head
        // Buffer is full: double it and unwrap the elements starting at head
        if (newTail == head) {
            val capacity = elements.size
            val arr = arrayOfNulls<Any>(capacity shl 1)
            // Example with 16 slots and head 5: slots 5..15 move to 0..10, slots 0..4 move to
            // 11..15, and tail becomes 16.
            elements.copyInto(arr, startIndex = head)
            val current = buffer.elements as Array<Any?>
            val currentHead = buffer.head
            current.copyInto(arr, destinationOffset = current.size - currentHead, endIndex = currentHead)
            buffer.elements = arr
            buffer.head = 0
            buffer.tail = capacity
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun processNextEvent(): Boolean {
        val buffer = queue ?: return false
        val head = buffer.head
        var element: Any? = null
        if (head != buffer.tail) {
            val elems = buffer.elements as Array<Any?>
            element = elems[head]
            // The slot is cleared so the queue does not keep an already run task reachable.
            elems[head] = null
            buffer.head = (head + 1) and (elems.size - 1)
            if (element == null) {
                throw NullPointerException("null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue")
            }
        }
        val task = element as Task? ?: return false
        task.run()
        return true
    }

    open fun scheduleDelayed(
        delay: Long,
        delayedTask: DelayedTask
    ) {
        DefaultExecutorHolder.executor.schedule(delay, delayedTask)
    }
}
