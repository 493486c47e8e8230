/*
 * Keeps key/value entries in a doubly linked list from head to tail and finds keys by a linear
 * equals scan. Each iterator it hands out is recorded in a weak-keyed map. This lets removeEntry
 * notify the iterators that are still reachable before it unlinks an entry, while abandoned
 * iterators drop out on their own. equals, hashCode and toString each walk the entries in list
 * order through such iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public MapEntry head;
    public MapEntry tail;
    public final WeakHashMap iterators = new WeakHashMap<>();
    public int size = 0;

    public MapEntry findEntry(Object obj) {
        MapEntry currentEntry = this.head;
        // Calls equals on each stored key, so stored keys must be non-null; a missing key runs off
        // the tail and yields null.
        while (currentEntry != null && !currentEntry.key.equals(obj)) {
            currentEntry = currentEntry.next;
        }
        return currentEntry;
    }

    public Object removeEntry(Object key) {
        MapEntry entryToRemove = findEntry(key);
        if (entryToRemove == null) {
            // An absent key changes nothing, not even size.
            return null;
        }
        this.size--;

        // Let live iterators step past the entry before it is unlinked
        if (!this.iterators.isEmpty()) {
            for (Object listener : this.iterators.keySet()) {
                ((IteratorRemovalListener) listener).onRemoved(entryToRemove);
            }
        }

        MapEntry prevEntry = entryToRemove.prev;
        if (prevEntry != null) {
            prevEntry.next = entryToRemove.next;
        } else {
            // Removing the head moves head to its successor, and removing the tail below moves
            // tail back to its predecessor.
            this.head = entryToRemove.next;
        }

        MapEntry nextEntry = entryToRemove.next;
        if (nextEntry != null) {
            nextEntry.prev = prevEntry;
        } else {
            this.tail = prevEntry;
        }

        entryToRemove.next =null;
        entryToRemove.prev =null;

        return entryToRemove.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        // Maps of different sizes are unequal; otherwise their elements are compared pairwise in
        // order.
        if (this.size != map.size) {
            return false;
        }
        Iterator thisIterator = iterator();
        Iterator iterator =  map.iterator();
        while (thisIterator.hasNext() && iterator.hasNext()) {
            Object next = thisIterator.next();
            Object next2 = iterator.next();
            if (next == null && next2 != null) {
                return false;
            }
            if(next != null && !next.equals(next2)){
                return false;
            }

        }
        return !thisIterator.hasNext() && !iterator.hasNext();
    }

    @Override
    public final int hashCode() {
      int h = 0;
        Iterator thisIterator =iterator();
        while (thisIterator.hasNext()) {
            // Summing the element hashes gives equal maps equal hashes.
            h += thisIterator.next().hashCode();
        }
        return h;
    }


    @Override
    public final Iterator iterator() {
        NodeIterator iterator =new NodeIterator(this.head, this.tail, 0);
        // The Boolean value is ignored; only the weak key matters, so the iterator stays
        // registered while something still references it.
        iterators.put(iterator,false);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb =new StringBuilder();
        sb.append("[");
        Iterator it =  iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
