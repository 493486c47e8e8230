/*
 * Throws IllegalStateException once released is set; volatile makes the flag's write visible
 * across threads.
 */
package unnamed;

public final class ReleaseGuard {

    public volatile boolean released = false;

    public final void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
