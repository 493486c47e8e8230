package unnamed;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

/** Run once the edge-lighting settings are laid out: the multi-window tip, when it applies. */
public final class OnLayoutRunnable implements Runnable {
    public final MarqueeSettings3Activity activity;
    public final int kind;

    public OnLayoutRunnable(MarqueeSettings3Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showMultiWindowTip();
    }
}
