package unnamed

import android.content.Context
import android.view.View
import com.fenvaro.marquee.MarqueeSweepGradientView

object CoreUtils {
    /**
     * The main screen's edge lighting: shown and running (c) while it is switched on in the
     * settings (marquee_enable) and music plays, else stopped (b) and hidden.
     */
    @JvmStatic
    fun applyMarqueeSettings(context: Context, view: MarqueeSweepGradientView, playing: Boolean) {
        // Defaults to off when the setting was never saved.
        val enabled = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean("marquee_enable", false)
        // Both conditions must hold; anything else leaves the view gone.
        if (enabled && playing) {
            view.visibility = View.VISIBLE
            view.c()
        } else {
            view.b()
            view.visibility = View.GONE
        }
    }
}
