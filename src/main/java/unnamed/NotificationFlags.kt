package unnamed

import android.graphics.Color
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * Colours the notification texts for the system's notification background. The light theme is
 * light text on a dark background, the dark theme dark text on a light one. The layouts' own
 * colours stay when they already match the system (mismatch false).
 */
class NotificationFlags(val service: EQService1) {
    fun applyLightTheme(mismatch: Boolean) {
        if (mismatch) applyTextColor(Color.WHITE)
    }

    fun applyDarkTheme(mismatch: Boolean) {
        if (mismatch) applyTextColor(Color.BLACK)
    }

    private fun applyTextColor(color: Int) {
        for (id in intArrayOf(
            ViewIds.tv_smallNotification_title,
            ViewIds.tv_smallNotification_subtitle,
            ViewIds.tv_smallNotification_subtitle2
        )) {
            service.smallRemoteViews?.setTextColor(id, color)
        }
        for (id in intArrayOf(
            ViewIds.tv_bigNotification_eqTitle,
            ViewIds.tv_bigNotification_bassTitle,
            ViewIds.tv_bigNotification_virTitle
        )) {
            service.bigRemoteViews?.setTextColor(id, color)
        }
    }
}
