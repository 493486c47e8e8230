/*
 * Returns false for every partial-image error, so ImageDecoder aborts the decode and throws the
 * DecodeException instead of returning an incomplete image.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.OnPartialImageListener;

public final class IgnoringPartialImageListener implements OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
