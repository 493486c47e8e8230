package unnamed

import android.content.Context
import com.fenvaro.marquee.MarqueeSmallCircleView

object MarqueeHelper {
    /** The drawer's edge-lighting icon shows the saved border colours, or grey while it is off. */
    @JvmStatic
    fun setup(context: Context, view: MarqueeSmallCircleView) {
        val enabled = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean("marquee_enable", false)
        // The fallback order is saved gradient, then theme colours, then the off colours, so the
        // view always gets colours.
        view.setColors(if (enabled) ColorRepository.getInstance(context).savedGradient() ?: ThemeConfigs.colors(context) ?: MarqueeSmallCircleView.OFF_COLORS else MarqueeSmallCircleView.OFF_COLORS)
    }
}
