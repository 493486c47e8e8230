package unnamed

import net.fenvaro.eq.bassbooster.activity.MainActivity

/**
 * A second after the main screen followed a change from the notification (1: preset, 2: bass,
 * 3: virtualizer), the service redraws its notification and widgets with the new state.
 */
class DelayedRunnable(val activity: MainActivity, val kind: Int) : Runnable {
    /**
     * The kind does not change what runs. Without a bound service, nothing is redrawn.
     */
    override fun run() {
        activity.service?.refreshWidgets()
    }
}
