package com.fenvaro.visualizerlib.eq;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderer visualizers: FFT captures of an audio session, drawn by each of its renderers in
 * turn.
 */
public class VisualizerView extends View {
    /** Draws one capture; levels are the FFT magnitudes from 0 to 1, lowest band first. */
    public interface Renderer {
        void render(Canvas canvas, float[] levels, int width, int height);
    }

    public final List<Renderer> renderers = new ArrayList<>();
    private android.media.audiofx.Visualizer visualizer;
    private float[] levels;

    public VisualizerView(Context context) {
        super(context);
    }

    /** Starts capturing the given audio session; without the capture the view stays empty. */
    public void link(int audioSession) {
        try {
            visualizer = new android.media.audiofx.Visualizer(audioSession);
            visualizer.setCaptureSize(android.media.audiofx.Visualizer.getCaptureSizeRange()[1]);
            visualizer.setDataCaptureListener(new android.media.audiofx.Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(android.media.audiofx.Visualizer v, byte[] waveform, int samplingRate) {
                }

                @Override
                public void onFftDataCapture(android.media.audiofx.Visualizer v, byte[] fft, int samplingRate) {
                    updateFft(fft);
                }
            }, android.media.audiofx.Visualizer.getMaxCaptureRate() / 2, false, true);
            visualizer.setEnabled(true);
        } catch (RuntimeException e) {
            setVisualizerDisable();
        }
    }

    private void updateFft(byte[] fft) {
        float[] next = new float[Math.max(1, fft.length / 2 - 1)];
        for (int i = 0; i < next.length && 2 * i + 3 < fft.length; i++) {
            next[i] = Math.min(1f, (float) Math.hypot(fft[2 + 2 * i], fft[3 + 2 * i]) / 128f);
        }
        levels = next;
        postInvalidate();
    }

    public void addRenderer(Renderer renderer) {
        renderers.add(renderer);
        invalidate();
    }

    public void clearRenderers() {
        renderers.clear();
        invalidate();
    }

    /** Stops and frees the capture. */
    public void setVisualizerDisable() {
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (levels != null) {
            for (Renderer renderer : renderers) {
                renderer.render(canvas, levels, getWidth(), getHeight());
            }
        }
    }
}
