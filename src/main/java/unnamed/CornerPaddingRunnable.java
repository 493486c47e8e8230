package unnamed;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

/**
 * Keeps the edge-lighting settings off the screen's rounded corners: padding on both sides from
 * the top corner and at the bottom from the bottom corner (each in dp).
 */
public final class CornerPaddingRunnable implements Runnable {
    public final MarqueeSettings3Activity activity;
    public final int sideDp;
    public final int bottomDp;

    public CornerPaddingRunnable(MarqueeSettings3Activity activity, int sideDp, int bottomDp) {
        this.activity = activity;
        this.sideDp = sideDp;
        this.bottomDp = bottomDp;
    }

    @Override
    public void run() {
        // The cast drops the fraction of the pixel size.
        int side = (int) Logger.dpToPx(activity, sideDp);
        // Relative padding keeps the side insets on start and end in right-to-left layouts too;
        // the top padding is kept as it is.
        activity.rootLayout.setPaddingRelative(side, activity.rootLayout.getPaddingTop(), side, (int) Logger.dpToPx(activity, bottomDp));
    }
}
