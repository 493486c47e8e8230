/*
 * Pool of reusable bitmaps looked up by size and config, with memory trimming.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCache {
    void clearMemory();

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);

    void trimMemory(int level);
}
