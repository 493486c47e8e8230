package unnamed;

import android.content.Context;

/** Whether the older service is running. */
public final class ServiceCompat {
    /**
     * Declared volatile, so every thread reads the latest value set.
     */
    public static volatile boolean running;

    public static void setRunning(Context context, boolean isRunning) {
        running = isRunning;
    }
}
