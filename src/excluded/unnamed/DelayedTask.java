/*
 * A task ordered by its nanoTime inside a DelayedQueue, guarded by locks on both itself and the
 * queue. schedule adds it unless it was removed or the loop has completed, and keeps the queue's
 * timeNow from going backwards. removeFromHeap takes it out and marks it removed for good, after
 * which setHeap refuses it. Times are compared by subtraction, which stays correct when nanosecond
 * values wrap.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, HeapNode {
    private volatile Object _heap;
    public long nanoTime;
    public int index;

    // Returns 0 when scheduled, 1 when the event loop is completed, 2 when the task was already removed.
    public final synchronized int schedule(long now, DelayedQueue delayed, QueueControl eventLoop) {
        if (_heap == EventLoopSymbols.REMOVED_TASK) {
            return 2;
        }
        synchronized (delayed) {
            DelayedTask[] tasks = delayed.tasks;
            DelayedTask firstTask = tasks != null ? tasks[0] : null;
            if (!QueueControl.isCompleted(eventLoop)) {
                if (firstTask == null) {
                    delayed.timeNow = now;
                } else {
                    long firstTime = firstTask.nanoTime;
                    if (firstTime - now < 0L) {
                        now = firstTime;
                    }
                    if (now - delayed.timeNow > 0L) {
                        delayed.timeNow = now;
                    }
                }
                // With timeNow 100, a first task at 90 and now 120, now drops to 90 and timeNow
                // stays 100, so a task due at 95 is moved up to 100.
                long timeNow = delayed.timeNow;
                if (nanoTime - timeNow < 0L) {
                    nanoTime = timeNow;
                }
                delayed.add(this);
                return 0;
            }
        }
        return 1;
    }

    public final void setHeap(DelayedQueue delayed) {
        if (_heap == EventLoopSymbols.REMOVED_TASK) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        _heap = delayed;
    }

    @Override
    public final synchronized void removeFromHeap() {
        Object heap = _heap;
        TypeSwitchWrapper removedTask = EventLoopSymbols.REMOVED_TASK;
        if (heap == removedTask) {
            return;
        }

        if (!(heap instanceof DelayedQueue)) {
            heap = null;
        }
        DelayedQueue delayedQueue = (DelayedQueue) heap;
        if (delayedQueue != null) {
            synchronized (delayedQueue) {
                Object current = _heap;
                // The check runs again under the queue lock, so removeAt(index) runs only while
                // the task is still attached.
                if ((current instanceof TaskHeap ? (TaskHeap) current : null) != null) {
                    delayedQueue.removeAt(index);
                }
            }
        }
        // The task is marked removed even when no queue held it, so later schedule calls return 2.
        _heap = removedTask;
    }

    @Override
    public final int compareTo(Object o) {
        DelayedTask other = (DelayedTask) o;
        long diff = this.nanoTime - other.nanoTime;
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + "]";
    }

}
