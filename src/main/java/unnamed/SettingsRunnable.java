package unnamed;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

/** Run once the preview has its size: marks the thirds in which the circle and capsule stand. */
public final class SettingsRunnable implements Runnable {
    public final MarqueeSettings3Activity activity;
    public final int kind;

    public SettingsRunnable(MarqueeSettings3Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * kind is not read, and every run syncs both radios.
     */
    @Override
    public void run() {
        MarqueeSettings3Activity.syncCircleRadio(activity);
        MarqueeSettings3Activity.syncCapsuleRadio(activity);
    }
}
