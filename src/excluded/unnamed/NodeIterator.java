/*
 * Walks a chain of MapEntry nodes from next to end inclusive, following successors when direction
 * is 0 and predecessors otherwise. onRemoval keeps both bounds valid when a node is removed during
 * the walk.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends IteratorRemovalListener implements Iterator {
    public final int direction;
    public MapEntry next;
    public MapEntry end;

    public NodeIterator(MapEntry next, MapEntry end, int direction) {
        this.direction = direction;
        this.end = end;
        this.next = next;
    }

    @Override
    public final void onRemoval(MapEntry node) {
        if (end == node && node == next) {
            next = null;
            end = null;
        }
        if (end == node) {
            // End steps back toward the start, opposite to the direction of travel.
            end = direction == 0 ? node.predecessor : node.successor;
        }
        if (next == node) {
            // Moving forward with next B and end C, removing B makes next C, provided B still
            // links to C.
            next = (next == end) || (end == null) ? null : nextNode(next);
        }
    }

    public final MapEntry nextNode(MapEntry node) {
        switch (direction) {
            case 0:
                return node.successor;
            default:
                return node.predecessor;
        }
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final Object next() {
        MapEntry n = next;
        next = (next == end) || (end == null) ? null : nextNode(next);
        return n;
    }
}
