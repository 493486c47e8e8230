package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

/** A music player asks the equalizer service to close: the effects are released and it stops. */
suspend fun closeServiceCoroutine(service: EQService1) {
    service.eqAudioEffect.releaseEffects()
    // The effects are released first, on the caller's dispatcher; the notification is then
    // cancelled and the service stopped on the main thread.
    withContext(Dispatchers.Main) {
        service.cancelNotification()
        service.stopSelf()
    }
}
