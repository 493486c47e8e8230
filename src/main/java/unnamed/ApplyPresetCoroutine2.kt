/*
 * Sets the bass-boost strength from a preset, persists it, then runs applyPresetWork on the main
 * dispatcher.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

suspend fun applyPresetCoroutine2(
    service: EQService1,
    preset: Preset,
    context: Context
) {
    service.eqAudioEffect.setBassBoostStrength(preset.level)
    // Saves the strength read back from the effect, not preset.level directly.
    var savebass =  service.eqAudioEffect.bassStrength
    EqPersistence.saveBassLevel(context, savebass)

    withContext(Dispatchers.Main) {
        applyPresetWork(service, preset)
    }
}
