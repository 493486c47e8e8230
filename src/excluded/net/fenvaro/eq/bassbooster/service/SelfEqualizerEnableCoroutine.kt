/*
 * Turns the equalizer on or off, keeps the master effect on while any part remains enabled, then
 * updates the UI and broadcasts on the main thread.
 */
package net.fenvaro.eq.bassbooster.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * eq 的开关
 * EQService.selfEqualizerEnable()
 */
suspend fun EQService.selfEqualizerEnableCoroutine(
    enable: Boolean
    ) {
    val mEqAudioEffect = eqAudioEffect

    // A repeated enable is ignored, while a disable request always goes through.
    if (!enable || !mEqAudioEffect.isEqualizerEnabled()) {

        // the whole effect stays on while any of its parts is enabled
        val turnOnOff =
            enable || mEqAudioEffect.isBassEnabled() || mEqAudioEffect.isVirtualizerEnabled() || mEqAudioEffect.isExtraEffectEnabled()
        // For example, turning the equalizer off with the virtualizer still on leaves the effect
        // enabled, so only the equalizer part stops.
        mEqAudioEffect.setEnabled(turnOnOff)
        mEqAudioEffect.setEqualizerEnabled(enable)

        if (!mEqAudioEffect.isExtraEffectEnabled()) {
            enableAudioEffectOf()

        }

        // The requested flag is passed on so that the preset state follows the request.
        withContext(Dispatchers.Main) {
            selfEqualizerEnableBroadcastCoroutine(enable)
        }
    }


}
