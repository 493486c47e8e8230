/*
 * Applies a preset's level as the virtualizer strength and saves the strength the effect then
 * reports, not the requested one, before running main-thread work.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

suspend fun applyPresetCoroutine(service: EQService1, preset: Preset, context: Context) {
    service.eqAudioEffect.setVirtualizerStrength(preset.level)
    val virtualizerStrength = service.eqAudioEffect.virtualizerStrength
    EqPersistence.saveVirtualizerLevel(context, virtualizerStrength)
    withContext(Dispatchers.Main) {
        disableWork(service, preset)
    }
}
