package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Default cutout geometry of this device: the cutouts sit in the status bar, centred at the top of
 * the screen. Sizes in dp, positions in pixels. Also the service's stopped flag.
 */
public final class Checks {
    /** Set while the equalizer service is destroyed, so widgets draw their stopped state. */
    public static boolean serviceStopped;

    /** The status bar height in dp, 24 where the platform does not say. */
    public static int defaultCutoutHeight(Context context) {
        int px = DisplayUtils.INSTANCE.getStatusBarHeight(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 72 px at density 3.0 gives 24 dp; a height of 0 or less falls back to 24 dp.
        return px > 0 ? Math.round(px / metrics.density) : 24;
    }

    public static int defaultCircleSize(Context context) {
        // Eight dp less than the bar, never under 8: a 24 dp bar gives a 16 dp circle.
        return Math.max(8, defaultCutoutHeight(context) - 8);
    }

    public static float defaultCircleX(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / 2.0f;
    }

    public static float defaultCircleY(Context context) {
        // The bar's middle in pixels: 24 dp at density 3.0 gives 36 px.
        return defaultCutoutHeight(context) * context.getResources().getDisplayMetrics().density / 2.0f;
    }

    public static int defaultCapsuleHeight(Context context) {
        // Integer division: a 16 dp circle and a 17 dp circle both give 8.
        return defaultCircleSize(context) / 2;
    }

    public static float defaultCapsuleX(Context context) {
        return defaultCircleX(context);
    }

    public static float defaultCapsuleY(Context context) {
        return defaultCircleY(context);
    }
}
