package net.fenvaro.android.xmlparser.update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * The in-app update check of Google Play: the store is asked about the installed version, and an
 * available update runs as an immediate in-app update, which Google Play downloads and installs
 * itself. Without one (or without the Play Store) the listener hears that no update flow
 * started.
 */
public class UpdateManager {
    public static final int REQUEST_CODE = 4331;

    /** Told whether an update flow started. */
    public interface UpdateListener {
        void onUpdateChecked(boolean updating);
    }

    public static void checkUpdate(Activity activity, UpdateListener listener) {
        UpdateManager manager = new UpdateManager();
        AppUpdateManager session = AppUpdateManagerFactory.create(activity);
        // A listener tied to the activity is dropped when the activity stops. If it stops before
        // the answer comes, listener is never told.
        session.getAppUpdateInfo().addOnCompleteListener(activity,
                task -> handleUpdateResult(manager, session, activity, listener, task));
    }

    public static void handleUpdateResult(UpdateManager manager, AppUpdateManager session, Activity activity,
                                          UpdateListener listener, Task<AppUpdateInfo> task) {
        boolean updating = false;
        // A failed query, such as one without the Play Store, or a closing activity leaves
        // updating false.
        if (task.isSuccessful() && !activity.isFinishing()) {
            AppUpdateInfo info = task.getResult();
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    updating = session.startUpdateFlowForResult(info, activity,
                            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
        // This runs once for each completed query, on failure too.
        listener.onUpdateChecked(updating);
    }
}
