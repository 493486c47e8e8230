/*
 * Lazily keeps one TimedBuffer per int key; map must be set before getOrCreate is called.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class SparseInstanceCache {
    public SparseArray map;
    public int size;
    public Set keys;

    public final TimedBuffer getOrCreate(int key) {
        SparseArray sparseArray = this.map;
        TimedBuffer instance = (TimedBuffer) sparseArray.get(key);
        if (instance == null) {
            instance = new TimedBuffer();
            // Later calls with this key return the same instance.
            sparseArray.put(key, instance);
        }
        return instance;
    }
}
