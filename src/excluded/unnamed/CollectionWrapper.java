/*
 * Gives one set of accessors over two backing stores, a HashArrayMap or a HashSetStore, and each
 * instance method dispatches on kind. Map entries sit in a single array as pairs of slots, while
 * set elements take one slot each, so getEntry, toArray and the index lookups hide that layout
 * from callers. getMap is valid only for the map kind and throws UnsupportedOperationException
 * otherwise.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.Set;

public final class CollectionWrapper {
    // 0 wraps a HashArrayMap, any other value a HashSetStore
    public final int kind;
    public final Object data;
    public SetView entrySet;
    public SetView keySet;
    public CollectionView values;

    public CollectionWrapper(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Decides set equality by equal size plus containsAll. If the comparison throws
     * NullPointerException or ClassCastException, the sets count as unequal and the exception does
     * not propagate.
     */
    public static boolean equalsSet(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set other = (Set) obj;
            try {
                if (set.size() == other.size() && set.containsAll(other)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException ignored) {
            }
        }
        return false;
    }

    public final void clearCollection() {
        switch (this.kind) {
            case 0:
                ((HashArrayMap) this.data).clear();
                return;
            default:
                ((HashSetStore) this.data).clear();
                return;
        }
    }

    /**
     * For the map kind, entry n spans slots 2n and 2n+1, and offset picks the first or second slot
     * of that pair: index 2 with offset 1 reads slot 5. The set kind ignores offset.
     */
    public final Object getEntry(int index, int offset) {
        switch (this.kind) {
            case 0:
                return ((HashArrayMap) this.data).array[(index << 1) + offset];
            default:
                return ((HashSetStore) this.data).array[index];
        }
    }

    public final Map getMap() {
        switch (this.kind) {
            case 0:
                return (HashArrayMap) this.data;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    public final int size() {
        switch (this.kind) {
            case 0:
                return ((HashArrayMap) this.data).size;
            default:
                return ((HashSetStore) this.data).size;
        }
    }

    public final int indexOfKey(Object obj) {
        switch (this.kind) {
            case 0:
                return ((HashArrayMap) this.data).indexOfKey(obj);
            default:
                HashSetStore hashSetStore = (HashSetStore) this.data;
                return obj == null ? hashSetStore.indexOfNull() : hashSetStore.indexOf(obj.hashCode(), obj);
        }
    }

    /**
     * A set element serves as both key and value, so for sets this lookup is the same null or hash
     * search that indexOfKey uses.
     */
    public final int indexOfValue(Object obj) {
        switch (this.kind) {
            case 0:
                return ((HashArrayMap) this.data).indexOfValue(obj);
            default:
                HashSetStore hashSetStore = (HashSetStore) this.data;
                return obj == null ? hashSetStore.indexOfNull() : hashSetStore.indexOf(obj.hashCode(), obj);
        }
    }

    public final void removeAt(int index) {
        switch (this.kind) {
            case 0:
                ((HashArrayMap) this.data).removeAt(index);
                return;
            default:
                ((HashSetStore) this.data).removeAt(index);
                return;
        }
    }

    /**
     * Follows the Collection.toArray(T[]) convention: an array that is too small is replaced by a
     * new one of the same component type, and a larger one gets null right after the last element.
     * With 3 entries and a 5-slot array, slots 0 to 2 are filled, slot 3 is set to null and slot 4
     * keeps its old value.
     */
    public final Object[] toArray(int offset, Object[] objArr) {
        int size = size();
        if (objArr.length < size) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int index = 0; index < size; index++) {
            objArr[index] = getEntry(index, offset);
        }
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }
}
