package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;

public final class CircleLayout extends Logger {

    public final TypeSwitchWrapper host;
    public final Context context;
    public final Path path = new Path();
    public float x = 0.0f;
    public float y = 0.0f;
    /**
     * Uses the main looper, so posted runnables run on the UI thread whichever thread built this.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int phase;
    public final PhaseRunnable firstRunnable = new PhaseRunnable(this, 0);
    public final PhaseRunnable secondRunnable = new PhaseRunnable(this, 1);
    public long startTime;
    public long endTime;

    public CircleLayout(Context context, TypeSwitchWrapper host) {
        new Path();
        this.context = context;
        this.host = host;
    }

    /**
     * Clamps the pointer into [0, width] by [0, height], edges included. For example, (-5, 120) in
     * a 100x100 view becomes (0, 100).
     */
    public final void clampPosition(float pointerX, float pointerY, int viewWidth, int viewHeight) {
        if (pointerX < 0.0f) {
            x = 0.0f;
        } else if (pointerX > viewWidth) {
            x = viewWidth;
        } else {
            x = pointerX;
        }
        if (pointerY < 0.0f) {
            y = 0.0f;
        } else if (pointerY > viewHeight) {
            y = viewHeight;
        } else {
            y = pointerY;
        }
    }
}
