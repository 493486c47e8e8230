package unnamed

import android.app.Service

/**
 * Tells the maker's players whether the older service's equalizer is on, as the current service
 * does through [StatusHolder]: when it starts, switches, is closed by a player and stops.
 */
class ServiceHub {
    private val status = StatusHolder.instance

    /**
     * Each event broadcasts the state it is given, while a stop always reports off.
     */
    fun onServiceStarted(service: Service, enabled: Boolean) = status.send(service, enabled)

    fun onEffectSwitched(service: Service, enabled: Boolean) = status.send(service, enabled)

    fun onEffectClosed(service: Service, enabled: Boolean) = status.send(service, enabled)

    fun onServiceStopped(service: Service) = status.send(service, false)

    object Holder {
        // One hub for the process, created when Holder is first used.
        private val instance = ServiceHub()

        @JvmStatic
        fun getInstance(): ServiceHub = instance
    }
}
