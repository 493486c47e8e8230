package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Whether a runtime permission is held. */
public final class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
