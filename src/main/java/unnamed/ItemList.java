/*
 * Holds one raw ArrayList, created empty for each instance. The final field fixes the list
 * reference, but its contents can still change.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
   public final ArrayList items;

   public ItemList() {
      this.items = new ArrayList();
   }
}
