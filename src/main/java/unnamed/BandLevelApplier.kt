/*
 * Applies a raw band array to the service's equalizer, then saves the selected preset with the
 * custom flag cleared and notifies on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * 数组取值函数，配置后台服务中的均衡器音频效果，更新均衡器配置。
 */
internal suspend fun bandLevelApplier(service: EQService1, array: IntArray) {
    EqSettings.ensureLoaded()
    (EqSettings.setting.value as Boolean?)!!.let { isEQBandType6 ->
        (if (isEQBandType6) 10 else 5).let { bandCount ->
            for (i in 0 until bandCount) {
                service.eqAudioEffect.setBandGain(i, array[i].toShort().toInt())
            }
            EqPersistence.saveSelected(service, EqPresetStore.selected)
            EqPersistence.saveCustomFlag(service, false)
            withContext(Dispatchers.Main) { NotifyEqLeft(service, null).invoke(this, null) }
        }
    }
}
