/*
 * Lets a bitmap transformation run on a Drawable resource. The drawable is drawn into a bitmap
 * from Glide's bitmap pool, the wrapped transformation is applied, and the result is wrapped back
 * as a BitmapResource. The digest, equals and hashCode all delegate to the wrapped transformation,
 * so two instances that differ only in isRequired count as equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements ImageTransformation {

    public final ImageTransformation wrapped;
    public final boolean isRequired;

    public DrawableTransformation(ImageTransformation wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        wrapped.updateDigest(messageDigest);
    }

    @Override
    public TypedValueSource transform(Context context, TypedValueSource resource, int outWidth, int outHeight) {
        BitmapCache bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Drawable drawable = (Drawable) resource.get();
        BitmapResource bitmapResource = ObjectUtils.drawableToBitmap(bitmapPool, drawable, outWidth, outHeight);
        // A drawable that cannot be converted throws when isRequired is set; otherwise the
        // original resource is returned untouched.
        if (bitmapResource == null) {
            if (isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            } else {
                return resource;
            }
        }

        TypedValueSource transformed = wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // When the wrapped transformation hands back the same bitmap, nothing changed, so the
        // temporary bitmap is released and the original drawable resource is kept.
        if (!transformed.equals(bitmapResource)) {
            return new BitmapResource(context.getResources(), transformed);
        } else {
            transformed.release();
            return resource;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
