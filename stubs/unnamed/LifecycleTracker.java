/* Stand-in for the maker's analytics SDK's screen tracking: nothing is tracked. */
package unnamed;

import android.app.Activity;

public final class LifecycleTracker {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
