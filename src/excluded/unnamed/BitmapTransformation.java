/*
 * Turns a bitmap resource into a transformed one for a target size. b checks the size, resolves
 * Integer.MIN_VALUE to the bitmap's own dimensions, hands the pixel work to the subclass's c with
 * a BitmapCache taken from the context, and wraps the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements ImageTransformation
{
    
    /**
     * Returns the bitmap to use at the given width and height; returning the input bitmap itself
     * makes b hand back the original resource.
     */
    public abstract Bitmap c(final BitmapCache p0, final Bitmap p1, final int p2, final int p3);
    
    @Override
    public final TypedValueSource b(final Context context, final TypedValueSource resource, int width, int height) {
        if (SizeUtils.isValidDimensions(width, height)) {
            final BitmapCache bitmapCache = com.bumptech.glide.a.b(context).a;
            final Bitmap bitmap = (Bitmap)resource.get();
            // MIN_VALUE means keep the original size, so a 640x480 bitmap with width MIN_VALUE is
            // transformed at width 640.
            if (width == Integer.MIN_VALUE) {
                width = bitmap.getWidth();
            }
            if (height == Integer.MIN_VALUE) {
                height = bitmap.getHeight();
            }
            final Bitmap transform = this.c(bitmapCache, bitmap, width, height);
            // When c returned the same bitmap, the caller gets the very resource it passed in
            // rather than a new wrapper.
            if (bitmap.equals(transform)) {
                return resource;
            }
            return BitmapResourceWrapper.wrap(bitmapCache, transform);
        }
        throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
}
