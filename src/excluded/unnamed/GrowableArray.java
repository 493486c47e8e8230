/*
 * An index-addressed store of items that grows on demand, backed by an AtomicReferenceArray held
 * in a volatile field. Reads past the end return null instead of throwing. Writes past the end
 * copy into a larger array and then publish it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    /**
     * Replaced as a whole when the store grows; each method reads it once into a local and works
     * on that snapshot.
     */
    private volatile AtomicReferenceArray array;

    public GrowableArray(int i) {
        this.array = new AtomicReferenceArray(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        // Only the upper bound is checked, so a negative index reaches the array and throws.
        if (index < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(index);
        }
        return null;
    }

    public final void set(int index, Item item) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, item);
            return;
        }
        // The new length is at least index + 1 and at least double the old length. With length 4,
        // set(5) gives 8 and set(20) gives 21.
        AtomicReferenceArray atomicReferenceArray2 = new AtomicReferenceArray(Math.max(index + 1, length * 2));
        for (int i = 0; i < length; i++) {
            atomicReferenceArray2.set(i, atomicReferenceArray.get(i));
        }
        atomicReferenceArray2.set(index, item);
        this.array = atomicReferenceArray2;
    }
}
