/*
 * Applies a virtualizer strength to the shared effect and saves the preset id. Then, on the main
 * thread, it updates the service's percent and enable state and broadcasts the value.
 */
package net.fenvaro.eq.bassbooster.service

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity

internal suspend fun syncVirtualizerValue(service: EQService, effect: EffectValue, context: Context) {
    EQService.getEqAudioEffect(service).setVirtualizerStrength(effect.value)
    PresetStore.saveCurrentPreset(context, EQService.getEqAudioEffect(service).presetId)
    withContext(Dispatchers.Main) {
        // Strength is divided by ten with integer division, so 755 becomes 75.
        service.setVirtualizerPercent(effect.value / 10)
        if (!EQService.getEqAudioEffect(service).isVirtualizerEnabled) {
            service.setEffectEnabled(true, -5)
        }
        // The value broadcast, limited to this app's package, is sent only while
        // MainActivity.instance is set.
        if (MainActivity.instance != null) {
            val extras = Bundle().apply {
                putInt("bundle_virtualizer", effect.value)
            }
            service.sendBroadcast(
                BroadcastIntents.create(service, BroadcastActions.get(service).virtualizerValueAction())
                    .setPackage(service.packageName)
                    .putExtras(extras)
            )
        }
    }
}
