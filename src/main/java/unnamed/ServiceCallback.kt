package unnamed

import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * SongInfo's play-state callback in the service (kind 10): when playback starts or stops, the
 * notification is rebuilt with the current strengths.
 */
class ServiceCallback(val kind: Int, val service: EQService1) {
    /**
     * Only the notification is refreshed, and isPlaying itself is just logged.
     */
    fun onPlayingChanged(isPlaying: Boolean) {
        LogUtils.verbose("isPlaying=$isPlaying")
        service.refreshStrengths()
    }
}
