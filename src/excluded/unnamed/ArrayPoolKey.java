/*
 * Pool key that pairs an array's element class with a size, so two keys match only when both
 * agree; offer hands the key back to the pool that created it.
 */
package unnamed;

public final class ArrayPoolKey implements Poolable {
    public Class arrayType;
    public final ArrayKeyPool pool;
    public int size;

    public ArrayPoolKey(ArrayKeyPool arrayKeyPool) {
        this.pool = arrayKeyPool;
    }

    @Override
    public final void offer() {
        this.pool.recycle(this);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ArrayPoolKey)) {
            return false;
        }
        ArrayPoolKey arrayPoolKey = (ArrayPoolKey) obj;
        return this.size == arrayPoolKey.size && this.arrayType == arrayPoolKey.arrayType;
    }

    public final int hashCode() {
        // Classes are compared by identity in equals, so the class's own hash is added as it is; a
        // null arrayType adds 0, so size 4 with no type hashes to 124.
        int i = this.size * 31;
        Class cls = this.arrayType;
        return i + (cls != null ? cls.hashCode() : 0);
    }

    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayType + "}";
    }
}
