package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.graphics.ColorUtils

/** Colours that the notification code compares to pick its text colours. */
object EqUtils {
    /** The system's title colour once resolved, -1 before. */
    @JvmField
    var titleColor: Int = -1

    /** The text colour of the view titleId in the layout layoutId as the layout sets it. */
    @JvmStatic
    fun resolveTitleColor(context: Context, layoutId: Int, titleId: Int): Int {
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        // Throws when the layout has no view titleId.
        return view.findViewById<TextView>(titleId)!!.currentTextColor
    }

    /** The system's notification title colour, from the compat notification title appearance. */
    @JvmStatic
    fun resolveDefaultTitleColor(context: Context): Int {
        val textView = TextView(context)
        // Used when the system colour has to be found without a layout.
        textView.setTextAppearance(androidx.core.R.style.TextAppearance_Compat_Notification_Title)
        return textView.currentTextColor
    }

    @JvmStatic
    fun isDarkColor(color: Int): Boolean =
        ColorUtils.calculateLuminance(color or Color.BLACK) < 0.5
}
