/*
 * Routes the edge-lighting settings screen's callbacks to the preview held by
 * MarqueeSettings3Activity. Only onProgressChanged reads listenerType: it writes one geometry or
 * speed value into the preview's SweepMarqueeRenderer, rebuilds or refreshes the renderer, and
 * echoes the number into a label. start, reset and setRate drive the renderer's CircleLayout:
 * start posts its two runnables, reset removes them and zeroes startTime and endTime, and setRate
 * stores new values in those fields. onEnableChanged saves the on/off state and switches the guide
 * display.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.fenvaro.marquee.MarqueeSwitchButton;
import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

/**
 * One listener serves several controls of the edge-lighting settings. listenerType picks the
 * setting onProgressChanged writes: 0 the outer radian, 1 the speed, 2 the water drop's top
 * radius, 3 the notch's top width, 4 its top radius, any other value the capsule's width. Type 6
 * is the circle hole's steering wheel, 7 the second on/off switch.
 */
public final class MarqueeSettingsListener implements MarqueeAnimationCallback, SeekValueListener, MarqueeSwitchButton.OnChangeListener {
    /**
     * Fixed at construction; start, reset, setRate and onEnableChanged behave the same for every
     * value.
     */
    public final int listenerType;
    public final MarqueeSettings3Activity activity;

    public MarqueeSettingsListener(MarqueeSettings3Activity activity, int listenerType) {
        this.listenerType = listenerType;
        this.activity = activity;
    }

    @Override
    public final void reset() {
        MarqueeSettings3Activity marqueeSettings3Activity = this.activity;
        CircleLayout circleLayout = marqueeSettings3Activity.previewView.sweepState.circleLayout;
        // requireNonNull throws NullPointerException here if the renderer has no CircleLayout,
        // before any runnable is removed.
        java.util.Objects.requireNonNull(circleLayout);
        Handler handler = circleLayout.handler;
        // Pending runs of the two runnables posted by start are dropped before startTime and
        // endTime are zeroed; syncCircleRadio then updates the activity.
        handler.removeCallbacks(circleLayout.firstRunnable);
        handler.removeCallbacks(circleLayout.secondRunnable);
        circleLayout.startTime = 0L;
        circleLayout.endTime = 0L;
        MarqueeSettings3Activity.syncCircleRadio(marqueeSettings3Activity);
    }

    @Override
    public final void setRate(double rateX, double rateY) {
        Log.e("TAGF", "rateX=" + rateX + "_rateY=" + rateY);
        MarqueeSettings3Activity marqueeSettings3Activity = this.activity;
        SweepMarqueeRenderer sweepMarqueeRenderer = marqueeSettings3Activity.previewView.sweepState;
        // The input pair is first rotated by the renderer, then each component is scaled by 10 and
        // rounded; a rotated pair of (0.34, -1.26) stores 3 and -13.
        double[] rotated = sweepMarqueeRenderer.rotateVector(rateX, rateY);
        CircleLayout circleLayout = sweepMarqueeRenderer.circleLayout;
        java.util.Objects.requireNonNull(circleLayout);
        double rotatedX = rotated[0];
        double rotatedY = rotated[1];
        sweepMarqueeRenderer.getWidth();
        sweepMarqueeRenderer.getHeight();
        // These are the same two fields that reset sets back to 0.
        circleLayout.startTime = Math.round(rotatedX * (double)10);
        circleLayout.endTime = Math.round(rotatedY * (double)10);
    }

    @Override
    public final void onProgressChanged(int progress) {
        int type = this.listenerType;
        SweepMarqueeRenderer sweepMarqueeRenderer = null;
        MarqueeSettings3Activity marqueeSettings3Activity = this.activity;
        switch (type) {
            case 0: {
                Log.e("TAGF", "setOnSeekBarChangeListener_dbValue=" + progress);
                sweepMarqueeRenderer = marqueeSettings3Activity.previewView.sweepState;
                // Padding is twice the converted value; if dpToPx returns 12 for the progress,
                // horizontalPadding becomes 24.
                sweepMarqueeRenderer.horizontalPadding = 2 * Logger.dpToPx(sweepMarqueeRenderer.appContext, progress);
                // Rebuilding with the current direction redraws the preview with the new geometry;
                // cases 2 to 4 and the fallback repeat this after their own write.
                sweepMarqueeRenderer.rebuildPaths(sweepMarqueeRenderer.direction);
                marqueeSettings3Activity.seventhTextLabel.setText(String.valueOf((int)progress));
                // The radian seek bar is re-synced from the outer radian only while the two are linked;
                // otherwise the padding change ends here.
                if (!marqueeSettings3Activity.secondCheckBoxChecked) {
                    return;
                }
                marqueeSettings3Activity.radianSeekBar.setProgress(marqueeSettings3Activity.radianTopOutSeekBar.getValue());
                return;
            }
            case 1: {
                sweepMarqueeRenderer = marqueeSettings3Activity.previewView.sweepState;
                // The speed case writes segmentCount and calls refreshMarquee rather than
                // rebuilding the paths.
                sweepMarqueeRenderer.segmentCount = progress;
                sweepMarqueeRenderer.refreshMarquee();
                marqueeSettings3Activity.ninthTextLabel.setText(String.valueOf((int)progress));
                return;
            }
            case 2: {
                sweepMarqueeRenderer = marqueeSettings3Activity.previewView.sweepState;
                CapsuleParams pathLayout = sweepMarqueeRenderer.pathLayout;
                java.util.Objects.requireNonNull(pathLayout);
                // toPx converts the progress in the layout's own units before it becomes
                // rightInset.
                pathLayout.rightInset = pathLayout.toPx(progress);
                sweepMarqueeRenderer.rebuildPaths(sweepMarqueeRenderer.direction);
                marqueeSettings3Activity.thirdOptionDetailLabel.setText(String.valueOf((int)progress));
                return;
            }
            case 3: {
                sweepMarqueeRenderer = marqueeSettings3Activity.previewView.sweepState;
                NotchParams ringLayout = sweepMarqueeRenderer.ringLayout;
                java.util.Objects.requireNonNull(ringLayout);
                // Cases 3 and 4 both edit the renderer's NotchParams: case 3 sets notchWidth and
                // case 4 sets cornerTop.
                ringLayout.notchWidth = ringLayout.toPx(progress);
                sweepMarqueeRenderer.rebuildPaths(sweepMarqueeRenderer.direction);
                marqueeSettings3Activity.fourthValueLabel.setText(String.valueOf((int)progress));
                return;
            }
            case 4: {
                sweepMarqueeRenderer = marqueeSettings3Activity.previewView.sweepState;
                NotchParams ringLayout = sweepMarqueeRenderer.ringLayout;
                java.util.Objects.requireNonNull(ringLayout);
                ringLayout.cornerTop = ringLayout.toPx(progress);
                sweepMarqueeRenderer.rebuildPaths(sweepMarqueeRenderer.direction);
                marqueeSettings3Activity.seventhValueLabel.setText(String.valueOf((int)progress));
                return;
            }
        }
        // Any type outside 0 to 4, including 6 and 7, reaches this fallback and sets the
        // RoundRectLayout's baseHalfWidth.
        sweepMarqueeRenderer = marqueeSettings3Activity.previewView.sweepState;
        RoundRectLayout roundRectLayout = sweepMarqueeRenderer.roundRectLayout;
        java.util.Objects.requireNonNull(roundRectLayout);
        roundRectLayout.baseHalfWidth = roundRectLayout.toPx(progress);
        sweepMarqueeRenderer.rebuildPaths(sweepMarqueeRenderer.direction);
        marqueeSettings3Activity.secondValueLabel.setText(String.valueOf((int)progress));
    }

    @Override
    public final void start() {
        MarqueeSettings3Activity marqueeSettings3Activity = this.activity;
        CircleLayout circleLayout = marqueeSettings3Activity.previewView.sweepState.circleLayout;
        java.util.Objects.requireNonNull(circleLayout);
        Handler handler = circleLayout.handler;
        // Both runnables go to the circle layout's handler; reset removes the same two.
        handler.post(circleLayout.firstRunnable);
        handler.post(circleLayout.secondRunnable);
    }

    @Override
    public final void onEnableChanged(boolean enabled) {
        int[] marqueeResIds = MarqueeSettings3Activity.marqueeResIds;
        MarqueeSettings3Activity marqueeSettings3Activity = this.activity;
        // apply() saves "marquee_enable" in the background, so the guide below updates without
        // waiting for the write.
        SharedPreferences.Editor editor = marqueeSettings3Activity.preferences.edit();
        editor.putBoolean("marquee_enable", enabled);
        editor.apply();
        if (enabled) {
            marqueeSettings3Activity.showGuide(true, false);
            return;
        }
        marqueeSettings3Activity.showGuide(false, true);
    }
}
