/*
 * Holds the capsule's reusable path, its base half-extents and its centre, and converts dp to
 * pixels through the context's display metrics.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.TypedValue;

/**
 * The capsule (pill) punch hole: half-extents in pixels around a centre in pixels.
 */
public final class RoundRectLayout {
    public final Context context;
    public final CoordinateHost host;
    public final Path roundRectPath = new Path();
    public int baseHalfWidth;
    public int baseHalfHeight;
    public float centerX;
    public float centerY;

    public RoundRectLayout(Context context, CoordinateHost host) {
        this.context = context;
        this.host = host;
    }

    public int toPx(float dp) {
        // Unit 1 is COMPLEX_UNIT_DIP, and the int cast truncates: 10 dp at density 2.75 gives
        // 27.5, returned as 27.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }
}
