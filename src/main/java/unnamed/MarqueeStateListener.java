package unnamed;

import android.util.TypedValue;

import com.fenvaro.marquee.MarqueeSwitchButton;
import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

/**
 * The edge-lighting settings' third set of controls, by type: 0 the border's width (shown plus
 * one), 1 the water drop's height, 2 the notch's height, 3 the circle hole's size, 4 the run
 * speed, 5 the screen's on/off switch (saved at once; the form follows it).
 */
public final class MarqueeStateListener implements SeekValueListener, MarqueeSwitchButton.OnChangeListener {
    public final MarqueeSettings3Activity activity;
    public final int type;

    public MarqueeStateListener(MarqueeSettings3Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onProgressChanged(int progress) {
        SweepMarqueeRenderer r = activity.previewView.sweepState;
        switch (type) {
            case 0:
                // The width is progress plus one dp, so progress 0 still draws a 1 dp stroke. The
                // label shows the same plus-one value.
                r.strokeWidth = Logger.dpToPx(r.appContext, progress + 1);
                activity.eighthTextLabel.setText(String.valueOf(progress + 1));
                break;
            case 1:
                r.pathLayout.topInset = r.pathLayout.toPx(progress);
                activity.secondOptionDetailLabel.setText(String.valueOf(progress));
                break;
            case 2:
                r.ringLayout.notchSpacing = r.ringLayout.toPx(progress);
                activity.sixthValueLabel.setText(String.valueOf(progress));
                break;
            case 3:
                // The int cast truncates the size to whole pixels.
                r.circleLayout.radiusOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, progress, r.circleLayout.baseRadius);
                activity.firstValueLabel.setText(String.valueOf(progress));
                break;
            // This also covers any type not listed above.
            default:
                r.speed = progress;
                activity.runSpeed = progress;
                activity.sampleLabel.setText(String.valueOf(progress));
                // Speed changes only the run, not the shape, so the paths are not rebuilt.
                return;
        }
        // The shape changes above only show in the preview after the paths are rebuilt.
        r.rebuildPaths(r.direction);
    }

    @Override
    public void onEnableChanged(boolean enabled) {
        // A new MarqueeSettingsListener of the same type is made for each change.
        new MarqueeSettingsListener(activity, type).onEnableChanged(enabled);
    }
}
