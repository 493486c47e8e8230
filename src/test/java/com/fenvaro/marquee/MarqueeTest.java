/*
 * Robolectric tests that render MarqueeSweepGradientView into bitmaps and read pixel alpha. They
 * check its moving border and its corner, width and notch settings from the setting_preference
 * file. They also check how MainActivity, EQService1 and MarqueeOnePixelActivity show the border
 * with playback and the screen state. Settings written in one step stay in place for views built
 * later in the same test.
 */
package com.fenvaro.marquee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService1;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import music.bassbooster.equalizer.pay.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarqueeTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Each view gets effectiveWidth 4 and a 200 × 400 layout, matching the bitmaps that frame
     * draws into.
     */
    private MarqueeSweepGradientView view() {
        MarqueeSweepGradientView view = new MarqueeSweepGradientView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.effectiveWidth, "4").build());
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 400);
        return view;
    }

    /**
     * Uses a fresh bitmap on each call, so two frames can be compared with sameAs.
     */
    private static Bitmap frame(MarqueeSweepGradientView view) {
        Bitmap bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private SharedPreferences.Editor settings() {
        return activity.getSharedPreferences("setting_preference", 0).edit();
    }

    @Test
    public void borderMovesWhileRunningAndStopsWhenStopped() {
        MarqueeSweepGradientView view = view();
        view.c();
        Bitmap first = frame(view);
        // The flag is cleared before 10 ms of main-looper time pass, so the assertion sees only
        // invalidations the view schedules itself.
        shadowOf(view).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(shadowOf(view).wasInvalidated());
        assertFalse(first.sameAs(frame(view)));

        view.b();
        // This idle lets any redraw already posted run before the flag is cleared; after that,
        // drawing a frame must post nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        shadowOf(view).clearWasInvalidated();
        frame(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertFalse(shadowOf(view).wasInvalidated());
    }

    @Test
    public void borderFollowsRadiusAndWidthSettings() {
        settings().putInt("marquee_run_style", 0).putInt("marquee_radian_top_out", 0).putInt("marquee_width", 2).commit();
        MarqueeSweepGradientView square = view();
        square.c();
        Bitmap squareFrame = frame(square);
        // The shift by 24 keeps the alpha byte; with radius 0 the border reaches the corner pixel
        // (2, 2).
        assertNotEquals(0, squareFrame.getPixel(2, 2) >>> 24);

        settings().putInt("marquee_radian_top_out", 40).commit();
        MarqueeSweepGradientView round = view();
        round.c();
        Bitmap roundFrame = frame(round);
        // A radius of 40 leaves the corner empty while the top edge at x 100 is still drawn.
        assertEquals(0, roundFrame.getPixel(2, 2) >>> 24);
        assertNotEquals(0, roundFrame.getPixel(100, 2) >>> 24);

        float narrow = round.sweepState.strokeWidth;
        // Two pixels below the narrow stroke is empty; the wider width setting must cover that
        // same pixel.
        assertEquals(0, roundFrame.getPixel(100, (int) narrow + 2) >>> 24);
        settings().putInt("marquee_width", 12).commit();
        MarqueeSweepGradientView wide = view();
        wide.c();
        assertTrue(wide.sweepState.strokeWidth > narrow);
        assertNotEquals(0, frame(wide).getPixel(100, (int) narrow + 2) >>> 24);
        assertEquals(0, wide.sweepState.fillMode);
    }

    private static boolean drawnBelowTopEdge(Bitmap bitmap) {
        // Scans rows 16 to 79 of the middle column, where the plain border of width 2 leaves
        // nothing.
        for (int y = 16; y < 80; y++) {
            if ((bitmap.getPixel(100, y) >>> 24) != 0) return true;
        }
        return false;
    }

    @Test
    public void waterDropScreenDrawsTheNotch() {
        settings().putInt("marquee_run_style", 0).putInt("marquee_width", 2).commit();
        MarqueeSweepGradientView plain = view();
        plain.c();
        assertFalse(drawnBelowTopEdge(frame(plain)));
        // Screen position 1 is the only setting that differs between the two views.
        settings().putInt("marquee_screen_position", 1).commit();
        MarqueeSweepGradientView notch = view();
        notch.c();
        assertTrue(drawnBelowTopEdge(frame(notch)));
    }

    @Test
    public void mainScreenRunsTheBorderWhileMusicPlaysAndTheServiceOpensTheOnePixelScreen() throws Exception {
        // The border is enabled before the service and the main screen are built.
        settings().putBoolean("marquee_enable", true).commit();
        EQService1 service = Robolectric.buildService(EQService1.class).create().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MarqueeSweepGradientView border = main.binding.marqueeView;
        // While music plays, the border is visible and animates; it is measured and laid out here
        // because the test draws it directly.
        main.updatePlayState(true);
        assertEquals(View.VISIBLE, border.getVisibility());
        border.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        border.layout(0, 0, 200, 400);
        Bitmap first = frame(border);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertFalse(first.sameAs(frame(border)));
        main.updatePlayState(false);
        assertEquals(View.GONE, border.getVisibility());

        // The receiver is called directly with a screen-off intent, and the service must answer by
        // starting MarqueeOnePixelActivity.
        service.getScreenOffReceiver().onReceive(service, new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(MarqueeOnePixelActivity.class.getName(),
                shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onePixelActivityOpensAndClosesWithTheScreen() {
        ActivityController<MarqueeOnePixelActivity> controller = Robolectric.buildActivity(MarqueeOnePixelActivity.class,
                new Intent(activity, MarqueeOnePixelActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup();
        MarqueeOnePixelActivity pixel = controller.get();
        // The window is 1 px wide, and a later screen-on broadcast finishes the activity once the
        // looper runs.
        assertEquals(1, pixel.getWindow().getAttributes().width);
        assertFalse(pixel.isFinishing());
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pixel.isFinishing());
    }
}
