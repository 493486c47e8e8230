/*
 * Static helpers give a rounded-rectangle shadow's insets; including corners adds (1 - cos 45
 * degrees) times cornerRadius to each.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class RoundRectShadowDrawable extends Drawable {
    public static final double COS_45;

    static {
        double radians = Math.toRadians(45.0d);
        COS_45 = Math.cos(radians);
    }

    public static float getPaddingOffset(float shadowSize, float cornerRadius, boolean includeCorners) {
        if (includeCorners) {
            return (float) ((1.0d - COS_45) * cornerRadius + shadowSize);
        }
        return shadowSize;
    }

    public static float getEdgeOffset(float shadowSize, float cornerRadius, boolean includeCorners) {
        if (includeCorners) {
            // The edge offset scales the shadow by 1.5: shadow 4 and radius 10 give about 2.93 + 6
            // = 8.93, against 2.93 + 4 = 6.93 for padding.
            return (float) ((1.0d - COS_45) * cornerRadius + shadowSize * 1.5F);
        }
        return shadowSize * 1.5F;
    }
}
