package unnamed;

import android.app.Activity;

import com.fenvaro.marquee.MarqueeSweepGradientView;

/** The older screens' edge-lighting border while music plays, and their Back. */
public final class BackPressHelper {
    public interface BackPressCallback {
        void onBackPressed();
    }

    /** The border shows and runs while music plays, if edge lighting is on; none before it is found. */
    public static void setMarqueeRunning(Activity activity, MarqueeSweepGradientView marqueeView, boolean playing) {
        // With no marquee view yet, nothing happens.
        if (marqueeView != null) {
            CoreUtils.applyMarqueeSettings(activity, marqueeView, playing);
        }
    }

    /** Back leaves the screen; the running border goes with it. */
    public static void handleBackPress(Activity activity, boolean marqueeVisible, BackPressCallback callback) {
        // The callback runs whatever activity or marqueeVisible are.
        callback.onBackPressed();
    }
}
