/*
 * Forwards both B and D to the delegate and then shuts the executor down. The finally blocks make
 * the shutdown happen even when the delegate throws, and that exception still reaches the caller.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnTerminateObserver extends n91 {
    public final n91 delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnTerminateObserver(n91 delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void B(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.B(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void D(je0 repo) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.D(repo);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
