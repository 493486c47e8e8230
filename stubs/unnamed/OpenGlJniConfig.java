/*
 * Stand-in for the configuration of the FPlay OpenGL visualizer's native library (a renderer that
 * is not rebuilt here): it keeps the folders and the log switch that the app hands it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class OpenGlJniConfig {
    static String dataDirectory;
    static String cacheDirectory;
    static boolean logEnabled;

    public static void init(Context context, String dataDirectory, String cacheDirectory) {
        OpenGlJniConfig.dataDirectory = dataDirectory;
        OpenGlJniConfig.cacheDirectory = cacheDirectory;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void apply() {
        if (logEnabled) {
            Log.i("OpenGlJniConfig", "data " + dataDirectory + ", cache " + cacheDirectory);
        }
    }
}
