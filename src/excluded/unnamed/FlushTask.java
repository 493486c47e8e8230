/*
 * Runs a flush step as a Callable while holding the owner's monitor: if the owner's writer is set,
 * it trims, then rebuilds and zeroes the operation count when a rebuild is needed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class FlushTask implements Callable {
    public final Owner owner;

    public FlushTask(Owner callback) {
        this.owner = callback;
    }

    public final Object call() throws IOException {
        synchronized(this.owner) {
            if (this.owner.writer != null) {
                this.owner.trim();
                if (this.owner.needsRebuild()) {
                    this.owner.rebuild();
                    // The count is cleared only after a rebuild, so a trim alone leaves it
                    // unchanged.
                    this.owner.operationCount = 0;
                }
            }

            return null;
        }
    }
}
