/*
 * Turns bass on or off, keeps the master effect enabled while any part stays on, then hands widget
 * refresh and broadcasting to the main thread.
 */
package net.fenvaro.eq.bassbooster.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 真正的开关 bass的地方.
 */
suspend fun EQService.selfBassEnableCoroutine(enable: Boolean) {
    val mEqAudioEffect = eqAudioEffect

    // Enabling bass that is already on does nothing, but a disable request runs even when bass is
    // already off.
    if (!enable || !mEqAudioEffect.isBassEnabled()) {

        // the whole effect stays on while any of its parts is enabled
        val turnOnOff =
            mEqAudioEffect.isEqualizerEnabled() || enable || mEqAudioEffect.isVirtualizerEnabled() || mEqAudioEffect.isExtraEffectEnabled()

        // For example, disabling bass while only the equalizer is on keeps the effect enabled, and
        // disabling it with every other part off turns the effect off.
        mEqAudioEffect.setEnabled(turnOnOff)
        mEqAudioEffect.setBassEnabled(enable)

        if (!mEqAudioEffect.isExtraEffectEnabled()) {
            enableAudioEffectOf()
        }

        // Widget updates and broadcasts run on the main thread.
        withContext(
            Dispatchers.Main
        ) { selfBassEnableBroadcastCoroutine() }

    }

}
