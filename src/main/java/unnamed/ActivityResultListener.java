package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on the edge-lighting settings: the screen closes with result 62, on which the older EQ
 * screens set their border again from the saved settings.
 */
public final class ActivityResultListener extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public ActivityResultListener(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // The result has to be set before finish() to reach the screen that started this one.
        activity.setResult(62);
        activity.finish();
    }
}
