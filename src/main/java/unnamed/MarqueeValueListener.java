package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

/**
 * The edge-lighting settings' second set of controls, by type: 0 the inner radian, 1 the water
 * drop's width, 2 its bottom radius, 3 the notch's bottom width, 4 its bottom radius, 5 the
 * capsule hole's height, 6 the capsule's steering wheel. Each change shows in the preview and in
 * the control's value label.
 */
public final class MarqueeValueListener implements SeekValueListener, MarqueeAnimationCallback, Runnable {
    public final MarqueeSettings3Activity activity;
    public final int type;
    /**
     * The main looper makes run() update the preview on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float stepX;
    private float stepY;

    public MarqueeValueListener(MarqueeSettings3Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onProgressChanged(int progress) {
        SweepMarqueeRenderer r = activity.previewView.sweepState;
        switch (type) {
            case 0:
                r.setStrokeDp(progress);
                activity.sixthTextLabel.setText(String.valueOf(progress));
                // This type returns before the path rebuild below, unlike every other type.
                return;
            case 1:
                r.pathLayout.leftInset = r.pathLayout.toPx(progress);
                activity.firstOptionDetailLabel.setText(String.valueOf(progress));
                break;
            case 2:
                r.pathLayout.bottomInset = r.pathLayout.toPx(progress);
                activity.fourthOptionDetailLabel.setText(String.valueOf(progress));
                break;
            case 3:
                r.ringLayout.notchDepth = r.ringLayout.toPx(progress);
                activity.fifthValueLabel.setText(String.valueOf(progress));
                break;
            case 4:
                r.ringLayout.cornerBottom = r.ringLayout.toPx(progress);
                activity.eighthValueLabel.setText(String.valueOf(progress));
                break;
            // This covers type 5 and any type not listed above.
            default:
                r.roundRectLayout.baseHalfHeight = r.roundRectLayout.toPx(progress);
                activity.thirdValueLabel.setText(String.valueOf(progress));
                break;
        }
        r.rebuildPaths(r.direction);
    }

    @Override
    public void start() {
        // This starts the per-frame loop in run(), which repeats until reset removes it.
        handler.post(this);
    }

    /** Moves the capsule by the wheel's rate, up to 10 px a frame, as the circle's wheel does. */
    @Override
    public void setRate(double rateX, double rateY) {
        double[] rotated = activity.previewView.sweepState.rotateVector(rateX, rateY);
        // Rates of -1..1 become -10..10 px a frame after rotateVector. For example, 0.46 × 10 =
        // 4.6 rounds to 5 px.
        stepX = Math.round(rotated[0] * 10);
        stepY = Math.round(rotated[1] * 10);
    }

    @Override
    public void reset() {
        // This stops the loop. A later start moves nothing until setRate gives new steps.
        handler.removeCallbacks(this);
        stepX = 0;
        stepY = 0;
        MarqueeSettings3Activity.syncCapsuleRadio(activity);
    }

    @Override
    public void run() {
        SweepMarqueeRenderer r = activity.previewView.sweepState;
        RoundRectLayout capsule = r.roundRectLayout;
        // The centre is clamped to 0..view width and 0..view height, so the capsule stays inside
        // the preview.
        capsule.centerX = Math.max(0, Math.min(capsule.host.getViewWidth(), capsule.centerX + stepX));
        capsule.centerY = Math.max(0, Math.min(capsule.host.getViewHeight(), capsule.centerY + stepY));
        r.rebuildPaths(r.direction);
        // The loop reschedules itself every FRAME_MILLIS until reset removes it.
        handler.postDelayed(this, PhaseRunnable.FRAME_MILLIS);
    }
}
