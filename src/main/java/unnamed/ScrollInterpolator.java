package unnamed;

import android.view.animation.Interpolator;

/**
 * The colour list's edge scroll while an item is dragged: kind 0 eases in by time (t^5), kind 1
 * caps by how far the item is out of the list ((t-1)^5 + 1).
 */
public final class ScrollInterpolator implements Interpolator {
    public final int kind;

    public ScrollInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        // Kind 0 maps 0.5 to about 0.03.
        if (kind == 0) {
            return t * t * t * t * t;
        }
        // Any other kind maps 0.5 to about 0.97.
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
