/*
 * Static helper that empties the given LongSparseArray in place.
 */
package unnamed;

import android.util.LongSparseArray;

public abstract class LongSparseArrayUtils {
   public static void clearArray(LongSparseArray longSparseArray) {
      longSparseArray.clear();
   }
}
