package unnamed

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.app.Notification
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs

/**
 * The preset dialogs' handler (save, rename, delete) and their colours. SaveListener and
 * PresetSelectAction are the handlers; the colours are set by EqualizerFragment and
 * PresetLongClickListener before a dialog opens.
 */
abstract class PresetDialogColors {
    /** SaveDialog: store the current curve under name; result tells the dialog how it went. */
    open fun save(name: String, result: TypeSwitchWrapper) {
    }

    /** ActionDialog: rename the preset to name. */
    open fun rename(name: String, result: TypeSwitchWrapper) {
    }

    /** ActionDialog: delete the preset. */
    open fun dispatch(action: DialogAction) {
    }

    companion object {
        @JvmField
        var lastCount = 0
        @JvmField
        var lastLayoutId = 0
        @JvmField
        var lastTextColor = 0
        @JvmField
        var lastFlag = 0
        @JvmField
        var lastIndex = 0
        /** The dialogs' button colour. */
        @JvmField
        var lastValue = 0
    }
}
