package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import net.fenvaro.eq.bassbooster.MyApplication

/**
 * The edge-lighting colours that the main screen sets from its theme: three initial colours, or
 * the theme's start and end colours once useInitColors is off. commit() saves them where the
 * marquee view reads them (colors()).
 */
class ThemeConfigs private constructor(private val context: Context) {
    var initColor: String = "#FF00C2FF"
    var initColor2: String = "#FFFF3D9A"
    var initColor3: String = "#FFFFEB3B"
    /**
     * Taken from the initial colours only at creation. Changing initColor later does not move
     * startColor or endColor.
     */
    var startColor: Int = Color.parseColor(initColor)
    var endColor: Int = Color.parseColor(initColor2)
    var useInitColors: Boolean = true

    /**
     * apply() saves in the background, and colors() called right after still sees the new values.
     */
    fun commit() {
        context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit()
            .putString("marquee_init_color", initColor)
            .putString("marquee_init_color2", initColor2)
            .putString("marquee_init_color3", initColor3)
            .putInt("marquee_start_color", startColor)
            .putInt("marquee_end_color", endColor)
            .putBoolean("marquee_use_init_colors", useInitColors)
            .apply()
    }

    companion object {
        private var instance: ThemeConfigs? = null

        // The edge-lighting settings screen's skin: dark, with the border's colours as accents.
        @JvmField var isDarkTheme = true
        @JvmField var backgroundColor = 0xFF121A2B.toInt()
        @JvmField var backgroundHex = "#121A2B"
        @JvmField var toolbarColor = 0xFF1B2538.toInt()
        @JvmField var textColor = Color.WHITE
        @JvmField var backIconColor = Color.WHITE
        @JvmField var tintColor = Color.WHITE
        @JvmField var accentColor = 0xFF00C2FF.toInt()
        @JvmField var seekBarColor = 0xFF00C2FF.toInt()
        @JvmField var radianSeekBarColor = 0xFFFF3D9A.toInt()
        @JvmField var widthSeekBarColor = 0xFFFFEB3B.toInt()
        @JvmField var tabSelectedColor = 0xFF00C2FF.toInt()
        @JvmField var tabUnselectedColor = 0xFF9E9E9E.toInt()
        /** The on-state image of the screen's switch; null draws the plain switch. */
        @JvmField var onBitmap: Bitmap? = null

        @JvmStatic
        fun getInstance(): ThemeConfigs =
            instance ?: ThemeConfigs(MyApplication.getInstance()!!).also { instance = it }

        /** The saved border colours; null before the screen has saved any. */
        @JvmStatic
        fun colors(context: Context): IntArray? {
            val prefs = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
            // commit() always writes this key, so its absence means nothing has been saved yet.
            if (!prefs.contains("marquee_use_init_colors")) return null
            return if (prefs.getBoolean("marquee_use_init_colors", true)) {
                // The first colour is repeated at the end so a gradient over the list closes on
                // the colour it began with: A, B, C, A.
                intArrayOf(
                    Color.parseColor(prefs.getString("marquee_init_color", "#FF00C2FF")),
                    Color.parseColor(prefs.getString("marquee_init_color2", "#FFFF3D9A")),
                    Color.parseColor(prefs.getString("marquee_init_color3", "#FFFFEB3B")),
                    Color.parseColor(prefs.getString("marquee_init_color", "#FF00C2FF"))
                )
            } else {
                // Cyan and magenta apply only when the flag was saved without the colours.
                val start = prefs.getInt("marquee_start_color", Color.CYAN)
                // Start, end, start, closing the loop the same way.
                intArrayOf(start, prefs.getInt("marquee_end_color", Color.MAGENTA), start)
            }
        }
    }
}
