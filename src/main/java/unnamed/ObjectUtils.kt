/*
 * Declares an abstract callback base: subclasses decide whether a view may be captured, clamp its
 * position, and react to state changes and release, while the optional hooks default to zero
 * ranges or no-ops. The same type builds an Intent from an input and maps a result code plus
 * Intent back to a value. Its companion holds two static helpers. One opens a store page for a
 * package id; the other shows a notification permission dialog only when the user has not opted
 * out and notifications are off.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Trace
import android.preference.PreferenceManager
import androidx.core.app.NotificationManagerCompat
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.MaterialToolbar

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.concurrent.locks.Lock
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

import net.fenvaro.eq.bassbooster.activity.MainActivity

abstract class ObjectUtils {
   /**
    * Both range methods return 0 by default, so a subclass overrides only the axis it needs.
    */
   open fun getViewHorizontalDragRange(view: View): Int {
      return 0
   }

   open fun getViewVerticalDragRange(): Int {
      return 0
   }

   abstract fun tryCaptureView(view: View, i: Int): Boolean

   abstract fun onStateChanged(state: Int)

   abstract fun onViewReleased(view: View, xvel: Float, yvel: Float)

   abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

   open fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {
   }

   open fun onEdgeDragEnded() {
   }

   open fun onViewCaptured(capturedChild: View, activePointerId: Int) {
   }

   abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

   abstract fun clampViewPositionVertical(child: View, top: Int): Int

   /**
    * Returning null by default means no helper is produced unless overridden; createIntent and
    * onResult stay abstract and must always be supplied.
    */
   open fun createHelper(activityContext: Context, input: Any?): Any? {
      return null
   }

   abstract fun createIntent(activityContext: Context, input: Any?): Intent

   abstract fun onResult(resultCodePackage: Int, intent: Intent?): Any?

   companion object {
      /** The store page of a package (with a referrer query when the caller adds one). */
      @JvmStatic
      fun openStore(activity: Activity, query: String) {
         // Any failure to start the activity, such as no app handling the market scheme, is caught
         // and only printed, so the caller gets no signal.
         try {
            // The query is appended as is, so a value like pkg&referrer=x ends up directly in the
            // URI.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + query)))
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }

      /** Whether a rationale could be shown before MainActivity's notification request (API 33+). */
      @JvmField
      var notificationRationaleShown: Boolean = false

      @JvmStatic
      fun requestNotificationPermission(activity: MainActivity) {
         // Both conditions must hold: a stored notAskAgain of true or already-enabled
         // notifications skips the dialog, and a missing key reads as false.
         if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("notAskAgain", false)
            && !NotificationManagerCompat.from(activity).areNotificationsEnabled()
         ) {
            ViewUtils.startNotificationPermissionDialog(activity)
         }
      }
   }
}
