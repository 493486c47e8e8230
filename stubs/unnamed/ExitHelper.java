/*
 * Stand-in for the exit part of the maker's promotion SDK: its exit screen (rate prompt and app
 * promotions) is not rebuilt, so leaving just finishes the screen; its promotion icon in the
 * older main screen stays as it is.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ExitHelper {
    public static void exit(Activity activity) {
        activity.finish();
    }

    public static void update(Activity activity, View pendingView, ImageView iconView, TextView statusText) {
    }
}
