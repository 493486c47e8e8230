package unnamed;

import android.content.Context;

/**
 * Transformation that produces a resource of a requested size from an existing one.
 */
public interface ImageTransformation extends Holder {
    /**
     * Transforms the given resource to the requested size.
     *
     * @param context   Context to use.
     * @param res       Resource to transform.
     * @param outWidth  Requested width
     * @param outHeight Requested height
     * @return The transformed resource.
     */
    ImageResource transform(Context context, ImageResource res, int outWidth, int outHeight);
}
