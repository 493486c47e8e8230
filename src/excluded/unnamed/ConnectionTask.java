/*
 * Runnable that delivers one finished load result to one waiting request. A taskType of 0 reports
 * the job's failure, and any other value hands over the job's resource. Both paths lock the
 * request's requestLock first and then the owning job, so other code that takes both locks should
 * keep that order. Under both locks the request is served only while an equal CallbackEntry, built
 * from the request and t81.d, is still in the job's callback list. The job's pending-callback
 * count is decremented after that check either way.
 */
package unnamed;

import java.util.ArrayList;

public final class ConnectionTask implements Runnable {
    public final int taskType;
    public final LoadJob owner;
    public final ImageRequest connection;

    public ConnectionTask(LoadJob owner, ImageRequest connection, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.connection = connection;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ImageRequest conn = connection;
                // Fails fast on a recycled request, before any lock is taken.
                conn.stateVerifier.throwIfRecycled();
                synchronized (conn.requestLock) {
                    synchronized (owner) {
                        CallbackList queue = owner.callbacks;
                        ImageRequest callback = connection;
                        CallbackEntry entry = new CallbackEntry(callback, t81.d);
                        if (((ArrayList) queue.entries).contains(entry)) {
                            LoadJob job = owner;

                            try {
                                connection.onLoadFailed(job.failure, 5);
                            } catch (Throwable error) {
                                throw new CallbackError(error);
                            }
                        }
                        owner.decrementPendingCallbacks();
                    }
                    return;
                }

            default:
                ImageRequest conn1 = connection;
                conn1.stateVerifier.throwIfRecycled();
                synchronized (conn1.requestLock) {
                    synchronized (owner) {
                        CallbackList queue = owner.callbacks;
                        ImageRequest callback = connection;
                        CallbackEntry entry = new CallbackEntry(callback, t81.d);
                        if (((ArrayList) queue.entries).contains(entry)) {
                            // The resource is acquired only when the request is still queued,
                            // right before it is handed over.
                            owner.resource.acquire();
                            LoadJob job = owner;

                            try {
                                connection.onResourceReady(job.resource, job.dataSource, job.alternateCacheKeyUsed);
                            } catch (Throwable error) {
                                throw new CallbackError(error);
                            }

                            // Only the success path removes the request from the job's callbacks
                            // after delivery.
                            owner.removeCallback(connection);
                        }
                        owner.decrementPendingCallbacks();
                    }
                    return;
                }
        }
    }
}
