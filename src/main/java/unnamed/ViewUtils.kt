/*
 * Declares an abstract set of text-view-style members and a companion of unrelated static helpers
 * for Android glue. The helpers answer permission checks, treating POST_NOTIFICATIONS specially
 * below API 33. They also start the notification-permission dialog, copy track extras from a
 * broadcast into two TextViews, and build intents and PendingIntents for EQService1. None of the
 * helpers keeps state, and none calls the abstract members.
 */
package unnamed

import android.app.Activity
import kotlin.jvm.internal.Intrinsics
import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.RemoteException
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.fenvaro.notification.permission.activity.NotificationPermissionDialogActivity
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * Only abstract members are declared here; implementations must supply all five.
 */
abstract class ViewUtils() {
    abstract fun setTransformationMethod(method: TransformationMethod?): TransformationMethod?
    abstract fun setFilters(filters: Array<InputFilter>?): Array<InputFilter>?
    abstract val isEnabled: Boolean
    abstract fun setAllCaps(allCaps: Boolean)
    abstract fun setEnabled(enabled: Boolean)

    companion object {
        @JvmStatic fun shouldShowPermissionRationale(
            activity: Activity,
            permission: String
        ): Boolean {
            // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so no rationale is
            // shown for it. Every other path ends in the same activity call, whatever the version.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(
                    "android.permission.POST_NOTIFICATIONS",
                    permission
                )
            ) {
                return false
            } else if (Build.VERSION.SDK_INT >= 32) {
                return activity.shouldShowRequestPermissionRationale(permission)
            } else {
                return if (Build.VERSION.SDK_INT == 31) activity.shouldShowRequestPermissionRationale(
                    permission
                ) else activity.shouldShowRequestPermissionRationale(permission)
            }
        }

        // The result comes back to the activity's onActivityResult under request code 61024.
        @JvmStatic fun startNotificationPermissionDialog(activity: MainActivity) {
            val intent = Intent(activity, NotificationPermissionDialogActivity::class.java)
            activity.startActivityForResult(intent, 61024)
        }

        @JvmStatic fun checkSelfPermission(context: Context, permission: String?): Int {
            // Below API 33, the notification permission is answered from areNotificationsEnabled
            // and mapped to PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
            if (permission == null) throw NullPointerException("permission must be non-null")
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(
                    "android.permission.POST_NOTIFICATIONS",
                    permission
                )
            ) {
                return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 0 else -1
            }
            return context.checkPermission(
                permission,
                android.os.Process.myPid(),
                android.os.Process.myUid()
            )
        }

        // Returns the package, then "1" when the isMusicNull extra is false, then "1" when
        // isStatePlayer is true. For example, the extras p, false, name null, artist "A" and true,
        // with an empty title view, give title "unknow", artist "A" and the result [p, 1, 1].
        // Missing extras give ["", 0, 0] and leave both views untouched.
        @JvmStatic fun updateTrackInfo(
            intent: Intent,
            mTrackName: TextView,
            mArtistName: TextView
        ): Array<String> {
            var packageName = ""
            var isMusicNull = "0"
            var isStatePlayer = "0"
            val bundle = intent.extras
            if (bundle != null) {
                packageName = bundle.getString("currentPackageName") ?: ""
                if (!bundle.getBoolean("isMusicNull")) {
                    val name = bundle.getString("name")
                    val artist = bundle.getString("artist")
                    isStatePlayer = if (bundle.getBoolean("isStatePlayer", false)) "1" else "0"
                    // A null name keeps any text already shown and writes "unknow" only over empty
                    // text.
                    if (name != null) {
                        mTrackName.setText(name)
                    } else if (mTrackName.getText() == null || mTrackName.getText().toString()
                            .isEmpty()
                    ) {
                        mTrackName.setText("unknow")
                    }

                    if (artist != null) {
                        mArtistName.setText(artist)
                    } else if (mArtistName.getText() == null || mArtistName.getText().toString()
                            .isEmpty()
                    ) {
                        mArtistName.setText("unknow")
                    }
                    isMusicNull = "1"
                }
            }
            return arrayOf(packageName, isMusicNull, isStatePlayer)
        }

        // Builds an explicit intent for the given component class.
        @JvmStatic fun createIntent(context: Context, c: Class<*>): Intent {
            Intrinsics.checkNotNullParameter(context, "context")
            return Intent(context, c)
        }

        // An action intent limited to this app's package; checkNotNullExpressionValue throws if
        // setPackage returned null.
        @JvmStatic fun createExplicitIntent(context: Context, action: String): Intent {
            Intrinsics.checkNotNullParameter(context, "context")
            Intrinsics.checkNotNullParameter(action, "action")
            val intent =
                Intent(action).setPackage(context.packageName)
            Intrinsics.checkNotNullExpressionValue(
                intent,
                "setPackage(...)"
            )
            return intent
        }

        // The flag passed is FLAG_IMMUTABLE on API 31 and above, where a mutability flag is
        // required, and 0 on older versions.
        @JvmStatic fun getForegroundServicePendingIntent(
            context: EQService1,
            intent: Intent
        ): PendingIntent {
            Intrinsics.checkNotNullParameter(context, "context")
            val pendingIntent = ComponentHelper.getForegroundServiceIntent(
                context,
                intent,
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
            )
            Intrinsics.checkNotNullExpressionValue(
                pendingIntent,
                "getForegroundService(...)"
            )
            return pendingIntent
        }

        @JvmStatic fun getServicePendingIntent(context: EQService1, intent: Intent): PendingIntent {
            Intrinsics.checkNotNullParameter(context, "context")
            // The request code is always 0, so intents that differ only in their extras resolve to
            // the same PendingIntent.
            val pendingIntent = PendingIntent.getService(
                context,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
            )
            Intrinsics.checkNotNullExpressionValue(
                pendingIntent,
                "getService(...)"
            )
            return pendingIntent
        }

    }
}
