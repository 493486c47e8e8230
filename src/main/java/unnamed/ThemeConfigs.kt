package unnamed

import android.content.Context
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
    var startColor: Int = Color.parseColor(initColor)
    var endColor: Int = Color.parseColor(initColor2)
    var useInitColors: Boolean = true

    fun commit() {
        context.getSharedPreferences("setting_preference", 0).edit()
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

        @JvmStatic
        fun getInstance(): ThemeConfigs =
            instance ?: ThemeConfigs(MyApplication.getInstance()!!).also { instance = it }

        /** The saved border colours; null before the screen has saved any. */
        @JvmStatic
        fun colors(context: Context): IntArray? {
            val prefs = context.getSharedPreferences("setting_preference", 0)
            if (!prefs.contains("marquee_use_init_colors")) return null
            return if (prefs.getBoolean("marquee_use_init_colors", true)) {
                intArrayOf(
                    Color.parseColor(prefs.getString("marquee_init_color", "#FF00C2FF")),
                    Color.parseColor(prefs.getString("marquee_init_color2", "#FFFF3D9A")),
                    Color.parseColor(prefs.getString("marquee_init_color3", "#FFFFEB3B")),
                    Color.parseColor(prefs.getString("marquee_init_color", "#FF00C2FF"))
                )
            } else {
                val start = prefs.getInt("marquee_start_color", Color.CYAN)
                intArrayOf(start, prefs.getInt("marquee_end_color", Color.MAGENTA), start)
            }
        }
    }
}
