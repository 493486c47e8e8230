/*
 * Display helpers kept in one object: a shared, reassignable accent colour, a dp-to-pixel
 * conversion passed on to Logger, the status bar height and the display's real size. The methods
 * hold no state and read everything from the given context on each call.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

object DisplayUtils {
    const val DEFAULT_INT: Int = 0
    var accentColor: Int = Color.parseColor("#424242")

    /** [dp] in pixels for [context]'s display; 0 without a context (Logger.dpToPx under this name). */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Float = Logger.dpToPx(context, dp)

    /**
     * Asks the platform for its status_bar_height dimen by name; getIdentifier returns 0 when the
     * resource is absent, and the height then stays 0.
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Returns width then height from getRealSize, which measures the whole display; if getting the
     * default display throws, {0, 0} comes back.
     */
    fun getScreenSize(context: Context): IntArray {
        val screnSize: IntArray = intArrayOf(0, 0)
        val winManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = DisplayMetrics()
        try {
            winManager.getDefaultDisplay().getMetrics(display)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        val dis: Display = try {
            winManager.getDefaultDisplay()
        } catch (e: Exception) {
            e.printStackTrace()
            return screnSize
        }
        val point = Point()
        dis.getRealSize(point)
        screnSize[0] = point.x
        screnSize[1] = point.y
        return screnSize
    }
}
