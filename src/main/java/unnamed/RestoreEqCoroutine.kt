/*
 * Sets the bass-boost strength from a preset's level, saves the strength the effect actually
 * reports, then runs the preset-application work on the main dispatcher.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

suspend fun restoreEqCoroutine(service: EQService1, preset: Preset, context: Context) {
    service.eqAudioEffect.setBassBoostStrength(preset.level)
    val bassStrength = service.eqAudioEffect.bassStrength
    EqPersistence.saveBassLevel(context, bassStrength)
    withContext(Dispatchers.Main) {
        applyPresetWork(service, preset)
    }
}
