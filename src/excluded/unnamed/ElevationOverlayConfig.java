/*
 * Reads overlay settings from the context's theme once, at construction: whether overlays are on
 * (false as fallback), the overlay, accent and surface colors (0 as fallback), and the display
 * density.
 */
package unnamed;

import android.content.Context;

public final class ElevationOverlayConfig {
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int surfaceColor;
    public final float displayDensity;

    /**
     * Math.round of 5.1000000000000005 yields 5.
     */
    public static final int ELEVATION_RATIO = (int) Math.round(5.1000000000000005);

    public ElevationOverlayConfig(Context context) {
        this.elevationOverlayEnabled =
                ViewUtils.getBooleanFromTheme(context, ThemeAttrIds.elevationOverlayEnabled, false);
        this.elevationOverlayColor =
                DragCallback.getThemeColor(context, ThemeAttrIds.elevationOverlayColor, 0);
        this.elevationOverlayAccentColor =
                DragCallback.getThemeColor(context, ThemeAttrIds.elevationOverlayAccentColor, 0);
        this.surfaceColor = DragCallback.getThemeColor(context, ThemeAttrIds.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
