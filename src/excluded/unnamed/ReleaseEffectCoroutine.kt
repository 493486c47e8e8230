/*
 * Releases the service's audio effects on the caller's dispatcher, then finishes with
 * releaseEffectsInBackground on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

suspend fun releaseEffectCoroutine(service: EQService1) {

    service.eqAudioEffect.releaseEffects()
    withContext(Dispatchers.Main) {
        releaseEffectsInBackground(service)
    }
}
