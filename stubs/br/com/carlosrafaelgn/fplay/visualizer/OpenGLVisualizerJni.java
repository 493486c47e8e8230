/*
 * Stand-in for FPlay's OpenGL visualizer, a native renderer that is not rebuilt here. It takes the
 * same intent extras, asks to be fed FFT frames and draws the last one as plain bars, in one
 * colour per visualizer type, so that the host can place, switch, pause and release it.
 */
package br.com.carlosrafaelgn.fplay.visualizer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Visualizer;

public class OpenGLVisualizerJni extends View implements Visualizer {
    public static final String EXTRA_VISUALIZER_TYPE = "com.fenvaro.visualizerlib.OpenGLVisualizerJni.EXTRA_VISUALIZER_TYPE";

    public final int type;
    private final Paint paint = new Paint();
    private byte[] fft;
    private boolean paused;

    public OpenGLVisualizerJni(Activity activity, boolean landscape, Intent extras) {
        super(activity);
        type = extras == null ? 0 : extras.getIntExtra(EXTRA_VISUALIZER_TYPE, 0);
        paint.setColor(Color.HSVToColor(new float[]{type * 40f, 0.8f, 1f}));
        setBackgroundColor(Color.BLACK);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int requiredDataType() {
        return 1;
    }

    @Override
    public void load() {
        invalidate();
    }

    @Override
    public void cancelLoading() {
    }

    @Override
    public void onActivityResume() {
        paused = false;
    }

    @Override
    public void onActivityPause() {
        paused = true;
    }

    @Override
    public void processFrame(byte[] fft) {
        if (!paused) {
            this.fft = fft.clone();
            postInvalidate();
        }
    }

    @Override
    public void release() {
        fft = null;
    }

    @Override
    public void releaseView() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fft == null || fft.length < 4) {
            return;
        }
        int bars = Math.min(32, fft.length / 2 - 1);
        float slot = (float) getWidth() / bars;
        for (int i = 0; i < bars; i++) {
            float level = Math.min(1f, (float) Math.hypot(fft[2 + 2 * i], fft[3 + 2 * i]) / 128f);
            canvas.drawRect(i * slot, getHeight() * (1 - level), (i + 1) * slot - 2, getHeight(), paint);
        }
    }
}
