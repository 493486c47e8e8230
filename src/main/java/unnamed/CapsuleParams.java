package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.TypedValue;

/**
 * The water-drop notch: its size in pixels (half-width, depth, outer and inner curve) and the
 * points that the renderer places for the current direction. {@link #buildPath} joins them into
 * the border, clockwise from the first corner.
 */
public class CapsuleParams {
    public final Context context;
    public final Path path = new Path();
    public float leftInset;
    public float topInset;
    public float rightInset;
    public float bottomInset;
    /**
     * Each point is an {x, y} pair in pixels; every array here must be set before buildPath runs.
     */
    public float[] notchStart, notchCenter, notchOuter, notchMid, notchInner, mirroredInner, mirroredMid, mirroredOuter, notchEnd;
    public float[] firstCornerStart, firstCorner, firstCornerEnd, secondCornerStart, secondCorner, secondCornerEnd;
    public float[] thirdCornerStart, thirdCorner, thirdCornerEnd, fourthCornerStart, fourthCorner, fourthCornerEnd;

    public CapsuleParams(Context context) {
        this.context = context;
    }

    public float toPx(float dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP: 8 dp at density 2.0 gives 16 px.
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    /** The bottom of the notch, between its two slopes. */
    public void buildNotchBottom() {
        // From notchMid down to notchCenter and back up to mirroredMid; buildPath then curves on
        // to notchEnd.
        path.quadTo(notchInner[0], notchInner[1], notchCenter[0], notchCenter[1]);
        path.quadTo(mirroredInner[0], mirroredInner[1], mirroredMid[0], mirroredMid[1]);
    }

    public void buildPath() {
        // Without reset each call would add another outline to the same path.
        path.reset();
        path.moveTo(firstCornerStart[0], firstCornerStart[1]);
        path.quadTo(firstCorner[0], firstCorner[1], firstCornerEnd[0], firstCornerEnd[1]);
        path.lineTo(notchStart[0], notchStart[1]);
        path.quadTo(notchOuter[0], notchOuter[1], notchMid[0], notchMid[1]);
        buildNotchBottom();
        path.quadTo(mirroredOuter[0], mirroredOuter[1], notchEnd[0], notchEnd[1]);
        path.lineTo(secondCornerStart[0], secondCornerStart[1]);
        path.quadTo(secondCorner[0], secondCorner[1], secondCornerEnd[0], secondCornerEnd[1]);
        path.lineTo(thirdCornerStart[0], thirdCornerStart[1]);
        path.quadTo(thirdCorner[0], thirdCorner[1], thirdCornerEnd[0], thirdCornerEnd[1]);
        path.lineTo(fourthCornerStart[0], fourthCornerStart[1]);
        path.quadTo(fourthCorner[0], fourthCorner[1], fourthCornerEnd[0], fourthCornerEnd[1]);
        // close joins the fourth corner's end back to firstCornerStart.
        path.close();
    }
}
