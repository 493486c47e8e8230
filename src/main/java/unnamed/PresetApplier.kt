/*
 * Applies the stored preset at index to the service's equalizer and records it as selected in
 * memory and in storage. It then notifies on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * 均衡器预设应用函数，按索引读取预设参数，配置后台服务
 */
internal suspend fun presetApplier(
    service: EQService1,
    index: Int,
) {
    EqPresetStore.presets.also { presets ->
        if (presets.size <= 0) {
            EqPresetStore.loadPresets(service)
        }
        // An index outside the list applies nothing and saves nothing.
        if (index >= 0 && index < presets.size) {
            presets[index].bands.let { b ->
                for (idx in b.indices) {
                    // Gains are cut to 16 bits: 70000 becomes 4464.
                    service.eqAudioEffect.setBandGain(idx, b[idx].toShort().toInt())
                }
                EqPresetStore.selected = index
                EqPersistence.saveSelected(service, index)
                EqPersistence.saveCustomFlag(service, false)
                withContext(Dispatchers.Main) { NotifyEqLeft(service, null).invoke(this, null) }
            }
        }
    }
}
