package unnamed;

import android.content.Context;

/**
 * The trapezoid notch: like the water drop, but with a flat bottom from notchBottomStart to
 * notchBottomEnd. Sizes in pixels: top half-width, bottom half-width, depth and the two curves.
 */
public final class NotchParams extends CapsuleParams {
    public float notchWidth;
    public float notchDepth;
    public float notchSpacing;
    public float cornerTop;
    public float cornerBottom;
    public float[] notchBottomStart, notchBottomEnd;

    public NotchParams(Context context) {
        super(context);
    }

    @Override
    public void buildNotchBottom() {
        path.quadTo(notchInner[0], notchInner[1], notchBottomStart[0], notchBottomStart[1]);
        path.lineTo(notchBottomEnd[0], notchBottomEnd[1]);
        path.quadTo(mirroredInner[0], mirroredInner[1], mirroredMid[0], mirroredMid[1]);
    }
}
