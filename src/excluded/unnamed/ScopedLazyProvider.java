/*
 * Wraps an InstanceProvider so its value is built at most once. get() checks the volatile instance
 * field, then checks again under the object's lock, and the UNINITIALIZED sentinel lets even a
 * null result stay cached.
 */
package unnamed;

public final class ScopedLazyProvider implements CachedProvider {
    public static final Object UNINITIALIZED;
    public volatile Object instance;
    public volatile InstanceProvider provider;

    static {
        UNINITIALIZED = new Object();
    }

    public static ScopedLazyProvider of(InstanceProvider provider) {
        // An already-wrapped provider is returned as is rather than wrapped twice.
        if ((Object) provider instanceof ScopedLazyProvider) {
            return (ScopedLazyProvider) (Object) provider;
        }
        ScopedLazyProvider scopedLazyProvider = new ScopedLazyProvider();
        scopedLazyProvider.instance = UNINITIALIZED;
        scopedLazyProvider.provider = provider;
        return scopedLazyProvider;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == ScopedLazyProvider.UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == ScopedLazyProvider.UNINITIALIZED) {
                    result = this.provider.get();
                    Object current = this.instance;
                    // A recursive call from inside provider.get() may already have stored a value;
                    // the same object is accepted, and a different one throws.
                    if ((current != ScopedLazyProvider.UNINITIALIZED) && (current != result)) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". " + "This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the provider lets it be collected; later calls return at the first
                    // sentinel check and never read it.
                    this.provider = null;
                }
            }
            return result;
        }
        return result;
    }
}
