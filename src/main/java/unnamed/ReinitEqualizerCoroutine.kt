package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

suspend fun reinitEqualizerCoroutine(service: EQService1) {
    val lastValue = service.isRunning
    // Nothing is reset unless the service's running state differs from the stored feature flag.
    if (lastValue != EqSettings.setting.value) {
        val eq = service.eqAudioEffect
        // The curve of the band count that is left is kept for a return to it.
        EqPersistence.saveSelected(service, EqPresetStore.selected)
        EqPersistence.saveCustomFlag(service, EqPresetStore.selected < 0)
        if (EqPresetStore.selected < 0) EqPersistence.saveBands(service, eq.bandLevels)
        EqSettings.setting.value = lastValue
        service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
            .edit().putBoolean("lib_is_changed_ten_band", lastValue).apply()
        val eqAudioEffect = service.eqAudioEffect
        // The old effect is cleaned up and presets reset before the band array is sized for the
        // new mode.
        eqAudioEffect.releaseEffects()
        // The old mode's shared effect is the new mode's equalizer kind: released too, so that
        // the new mode builds its equalizer, bass boost and virtualizer afresh.
        eqAudioEffect.switchEqualizer(false)
        EqPresetStore.reset(service)
        val eq2 = service.eqAudioEffect
        // Ten bands when the ten-band mode is on, five otherwise.
        var bandLevels = IntArray(5)
        if (EqSettings.setting.value == true) {
            bandLevels = IntArray(10)
        }

        eq2.bandLevels = bandLevels
        EQService1.applySavedEqualizer(service)
        val eq3 = service.eqAudioEffect
        // The effect stays active while either the equalizer or a loudness enhancer is in use.
        eq3.switchEqualizer(eq3.eqEnabled || eq3.hasLoudnessEnhancer())
        val eq4 = service.eqAudioEffect
        eq4.setEqualizerEnabled(eq4.equalizerOn)
        val eq5 = service.eqAudioEffect
        eq5.setBassBoostEnabled(eq5.bassBoostOn)
        val eq6 = service.eqAudioEffect
        eq6.setVirtualizerEnabled(eq6.virtualizerOn)
        val eq7 = service.eqAudioEffect
        if (eq7.hasLoudnessEnhancer()) {
            EQService1.enableAudioEffect(service)
        }

        // The last step runs on the main thread.
        withContext(Dispatchers.Main) { PresetChangedBroadcast(service, null).invoke(this, null) }
    }
}
