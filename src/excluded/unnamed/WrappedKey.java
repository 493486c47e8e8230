/*
 * Key pairing a base key with a tag cast from the handler. Nesting is flattened, so baseKey is
 * never itself a WrappedKey.
 */
package unnamed;

public final class WrappedKey implements Key
{
    public final ConstantValueBase tag;
    public final Key baseKey;
    
    public WrappedKey(final Key baseKey, final Handler2 handler) {
        Checks.checkNotNull(baseKey, "baseKey");
        this.tag = (ConstantValueBase)handler;
        this.baseKey = (baseKey instanceof WrappedKey) ? ((WrappedKey)baseKey).baseKey : baseKey;
    }
}
