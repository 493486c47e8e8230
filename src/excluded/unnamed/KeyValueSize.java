/*
 * Immutable holder pairing an ObjectKey and an EncodedValue with an integer size.
 */
package unnamed;

public final class KeyValueSize
{
    public final ObjectKey key;
    public final EncodedValue value;
    public final int size;
    
    public KeyValueSize(final ObjectKey key, final EncodedValue value, final int size) {
        this.key = key;
        this.value = value;
        this.size = size;
    }
}
