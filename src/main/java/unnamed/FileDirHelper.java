package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/** The picker screens' status bar colour, and the folder the visualizer library keeps its files in. */
public final class FileDirHelper {
    public static void setStatusBarColor(Activity activity, int color) {
        // Without this flag the window ignores setStatusBarColor and keeps its default bar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarColorRes(Activity activity, int colorRes) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    public static String getDirectory(Context context) {
        // This is app-private internal storage, so it needs no storage permission.
        return context.getFilesDir().getAbsolutePath();
    }
}
