/*
 * Runs a two-argument block as a resumable step machine, with label keeping progress between
 * invokeSuspend calls.
 */
package unnamed

import kotlin.coroutines.Continuation

class RunBlockCoroutine(parentContext: Continuation<Any?>,
    @JvmField val receiver: Continuation<Any?>,
    @JvmField val block: (Any?, Any?) -> Any?) : BaseContinuation<Unit>(parentContext) {
    @JvmField
    var label = 0

    // First call runs the block; the following resumption hands back its result.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // getOrThrow rethrows a failure passed in before the block runs.
                result.getOrThrow()
                // Passing this as the second argument makes this object the continuation the block
                // resumes.
                return block(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> {
                // Reached on a third call, once label is 2.
                throw IllegalStateException("This coroutine had already completed")
            }
        }
    }
}
