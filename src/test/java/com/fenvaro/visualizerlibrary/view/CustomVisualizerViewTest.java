/*
 * Renders CustomVisualizerView with a hand-built Renderer into a 500 × 200 bitmap. It feeds the
 * view FFT frames through CaptureListener and checks whether anything with non-zero alpha appears
 * in the upper half.
 */
package com.fenvaro.visualizerlibrary.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Looper;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CaptureListener;
import unnamed.Renderer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomVisualizerViewTest {
    /** The renderer as the main screen sets it up. */
    private static Renderer renderer() {
        // Every field is assigned directly; modeInClipPaint uses DST_IN, so it masks what was
        // already drawn.
        Renderer renderer = new Renderer();
        renderer.primaryColor = Color.parseColor("#ff9bff");
        renderer.density = 50;
        renderer.speed = 5f;
        renderer.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        renderer.modeInClipPaint = new Paint();
        renderer.modeInClipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        renderer.modeInClipPaint.setAlpha(0xB4);
        renderer.inRect = new Path();
        renderer.outRect = new Path();
        renderer.matrix = new Matrix();
        renderer.colors = new int[]{Color.RED, Color.GREEN, Color.BLUE};
        renderer.touchSensitivity = 0.5f;
        return renderer;
    }

    /**
     * Returns true if any pixel in rows 0 to middle − 1 has non-zero alpha; an idle view draws
     * nothing there.
     */
    private static boolean drawnAbove(CustomVisualizerView view, int middle) {
        Bitmap bitmap = Bitmap.createBitmap(500, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < 500; x++) {
            for (int y = 0; y < middle; y++) {
                if ((bitmap.getPixel(x, y) >>> 24) != 0) return true;
            }
        }
        return false;
    }

    @Test
    public void fftCapturesBecomeBarsAndClearEmptiesTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomVisualizerView view = new CustomVisualizerView(activity, null);
        view.setRenderer(renderer());
        view.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        view.layout(0, 0, 500, 200);
        assertFalse(drawnAbove(view, 100));

        // 256 bytes in the Visualizer FFT layout; bytes 0 and 1 stay 0 and every other byte is
        // 100.
        byte[] fft = new byte[256];
        for (int i = 2; i < fft.length; i++) fft[i] = 100;
        CaptureListener listener = new CaptureListener(view);
        // Ten identical frames are sent, with the capture source passed as null.
        for (int i = 0; i < 10; i++) listener.onFftDataCapture(null, fft, 44100);
        // Runs whatever the listener posted to the main thread before the view is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawnAbove(view, 100));

        // After clear, the upper half must be empty again.
        view.clear();
        assertFalse(drawnAbove(view, 100));
    }
}
