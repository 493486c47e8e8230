package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/** The picker screens' status bar colour. */
public final class FileDirHelper {
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarColorRes(Activity activity, int colorRes) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
    }
}
