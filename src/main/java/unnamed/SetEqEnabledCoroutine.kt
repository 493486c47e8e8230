/*
 * Switches the equalizer band effect on or off and skips a redundant enable. The master switch
 * stays on while bass boost, the virtualizer or the loudness enhancer is active, and main-thread
 * work follows.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

suspend fun setEqEnabledCoroutine(enable: Boolean, service: EQService1) {
    val eq = service.eqAudioEffect
    if (!enable || !eq.equalizerOn) {
        eq.switchEqualizer(enable || eq.bassBoostOn || eq.virtualizerOn || eq.hasLoudnessEnhancer())
        eq.setEqualizerEnabled(enable)
        if (service.eqAudioEffect.hasLoudnessEnhancer()) {
            EQService1.enableAudioEffect(service)
        }
        withContext(Dispatchers.Main) {
            setEnabledWork(service, enable)
        }
    }
}
