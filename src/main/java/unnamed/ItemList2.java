/*
 * Plain holder for a single list of items, with no behaviour of its own.
 */
package unnamed;

import java.util.List;

public final class ItemList2 {

    public final List items;

    public ItemList2(List items) {
        this.items = items;
    }
}
