/*
 * Turns bass boost on or off, and skips an enable when it is already on. The whole equalizer stays
 * switched on while any effect remains active, and then broadcast work runs on the main
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

suspend fun enableEqCoroutine(service: EQService1, enable: Boolean) {
    val eq = service.eqAudioEffect
    if (!enable || !eq.bassBoostOn) {
        eq.switchEqualizer(eq.equalizerOn || enable || eq.virtualizerOn || eq.hasLoudnessEnhancer())
        eq.setBassBoostEnabled(enable)
        if (service.eqAudioEffect.hasLoudnessEnhancer()) {
            EQService1.enableAudioEffect(service)
        }
        withContext(Dispatchers.Main) {
            BassEnableBroadcastAction(service, null).invoke(this, null)
        }
    }
}
