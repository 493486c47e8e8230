/*
 * One-shot insets listener that reads the display's top-left and bottom-left rounded corner radii
 * and converts them from pixels to dp, rounding to the nearest value. It posts half of each to a
 * CornerPaddingRunnable on the settings activity's root layout. It then unregisters itself from
 * the decor view, so later inset changes are not handled, and passes the insets on to the view's
 * default handling.
 */
package unnamed;

import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

public final class RoundedCornerInsetsListener implements View.OnApplyWindowInsetsListener
{
    public final MarqueeSettingsBaseActivity activity;

    public RoundedCornerInsetsListener(MarqueeSettingsBaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets)
    {
        RoundedCorner topLeft = windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
        RoundedCorner bottomLeft = windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
        final MarqueeSettingsBaseActivity activity = this.activity;
        // If either corner is missing, nothing is posted, but the listener still removes itself.
        if (topLeft != null && bottomLeft != null) {
            int topLeftRadius = topLeft.getRadius();
            int bottomLeftRadius = bottomLeft.getRadius();

            // For example, a radius of 88 px at density 2.75 gives 32.0 + 0.5, which truncates to
            // 32 dp, and 16 is then passed on.
            int topLeftRadiusDpi = (int) ((topLeftRadius / activity.getResources().getDisplayMetrics().density) + 0.5f);
            int bottomLeftRadiusDpi = (int) ((bottomLeftRadius / activity.getResources().getDisplayMetrics().density) + 0.5f);
            // Half of each corner radius in dp is handed to the settings screen.
            ((MarqueeSettings3Activity) activity).rootLayout.post(new CornerPaddingRunnable((MarqueeSettings3Activity) activity, topLeftRadiusDpi / 2, bottomLeftRadiusDpi / 2));
        }

        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        return v.onApplyWindowInsets(windowInsets);
    }
}
