/*
 * Thin wrappers over android.util.Log, all under the tag EQ. trace and verbose both log at verbose
 * level, and info and log both log at info level.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log lines, under one tag.
 */
public final class LogUtils {
    public static final String TAG = "EQ";

    public static void trace(String message) {
        Log.v(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable throwable) {
        // getMessage can be null, and String.valueOf then logs the text null.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
