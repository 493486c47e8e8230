/*
 * Holds a path, a centre point, display metrics and a main-thread handler with two PhaseRunnables
 * for timed updates. clampPosition keeps the centre inside the view bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.os.Handler;
import android.os.Looper;

/**
 * The round punch hole: its centre and diameter in pixels, moved by the steering wheel through the
 * two phase runnables (x and y speed in startTime and endTime).
 */
public final class CircleLayout {

    public final RendererCallback host;
    public final Context context;
    public final Path circlePath = new Path();
    public final DisplayMetrics baseRadius;
    public int radiusOffset;
    public float centerX = 0.0f;
    public float centerY = 0.0f;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * posts them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int phase;
    public final PhaseRunnable firstRunnable = new PhaseRunnable(this, 0);
    public final PhaseRunnable secondRunnable = new PhaseRunnable(this, 1);
    public long startTime;
    public long endTime;

    public CircleLayout(Context context, RendererCallback host) {
        new Path();
        this.context = context;
        this.host = host;
        this.baseRadius = context.getResources().getDisplayMetrics();
    }

    /**
     * Each axis is clamped to [0, size] independently: with viewWidth 1080, pointerX -5 gives
     * centerX 0 and pointerX 1200 gives 1080, while an in-range pointerY is kept as is.
     */
    public final void clampPosition(float pointerX, float pointerY, int viewWidth, int viewHeight) {
        if (pointerX < 0.0f) {
            centerX = 0.0f;
        } else if (pointerX > viewWidth) {
            centerX = viewWidth;
        } else {
            centerX = pointerX;
        }
        if (pointerY < 0.0f) {
            centerY = 0.0f;
        } else if (pointerY > viewHeight) {
            centerY = viewHeight;
        } else {
            centerY = pointerY;
        }
    }
}
