package unnamed

import android.content.Context

/** Closes the notification shade after a notification control was used. */
class EventHelper {
    companion object {
        fun collapseStatusBar(context: Context) {
            try {
                val statusBar = context.getSystemService("statusbar") ?: return
                // collapsePanels is hidden API and is reached by reflection. A missing service or
                // a refused call only leaves a log line.
                statusBar.javaClass.getMethod("collapsePanels").invoke(statusBar)
            } catch (e: Exception) {
                // the platform refuses it from API 31 on without the system's permission
                LogUtils.error(e)
            }
        }
    }
}
