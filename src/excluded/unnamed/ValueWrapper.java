/*
 * Wraps a ValueSource, and toString reports the delegate's own string form.
 */
package unnamed;

public final class ValueWrapper
{
    public final ValueSource delegate;
    
    public ValueWrapper(final ValueSource delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
