package com.fenvaro.visualizerlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Renderer;

/**
 * The main screen's spectrum: the host feeds it FFT captures of a {@link android.media.audiofx.Visualizer}
 * kept in {@link #visualizerHolder}; each capture becomes one level per bar of the renderer, eased
 * towards the new value, and is drawn on the next frame.
 */
public class CustomVisualizerView extends View {
    /** The capture source of this view, created and released by its host. */
    public static final class VisualizerHolder {
        public Object visualizer;
    }

    public final VisualizerHolder visualizerHolder = new VisualizerHolder();
    public final Handler updateHandler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask = this::invalidate;
    public Renderer renderer;
    public float scaleHeight = 1f;
    public float[] levels = new float[0];

    public CustomVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        this.levels = new float[Math.max(1, renderer.density)];
        invalidate();
    }

    public void setScaleHeight(float scaleHeight) {
        this.scaleHeight = scaleHeight;
        invalidate();
    }

    /** One FFT capture: pairs of real and imaginary parts after the DC and Nyquist bytes. */
    public void updateFft(byte[] fft) {
        if (renderer == null || fft == null || fft.length < 4) {
            return;
        }
        int bins = fft.length / 2 - 1;
        int bars = levels.length;
        for (int bar = 0; bar < bars; bar++) {
            int from = 1 + bar * bins / bars;
            int to = Math.max(from + 1, 1 + (bar + 1) * bins / bars);
            float peak = 0f;
            for (int bin = from; bin < to && 2 * bin + 1 < fft.length; bin++) {
                float re = fft[2 * bin];
                float im = fft[2 * bin + 1];
                peak = Math.max(peak, (float) Math.hypot(re, im) / 128f);
            }
            float target = Math.min(1f, peak);
            float step = Math.min(1f, renderer.speed / 10f);
            levels[bar] += (target - levels[bar]) * step;
        }
        updateHandler.removeCallbacks(refreshTask);
        updateHandler.post(refreshTask);
    }

    /** Drops every level, so nothing is drawn until the next capture. */
    public void clear() {
        java.util.Arrays.fill(levels, 0f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer != null) {
            renderer.render(canvas, levels, getWidth(), getHeight(), scaleHeight);
        }
    }
}
