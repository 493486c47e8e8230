/*
 * Turns the virtualizer on or off, keeping the master effect enabled while another part stays on,
 * then does the UI work and broadcasting on the main thread.
 */
package net.fenvaro.eq.bassbooster.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EQService.selfVirtualizerEnableCoroutine(enable: Boolean) {
    val mEqAudioEffect = eqAudioEffect
    // Turning on a virtualizer that is already on has no effect, and disabling it always runs.
    if (!enable || !mEqAudioEffect.isVirtualizerEnabled()) {
        // the whole effect stays on while any of its parts is enabled
        val turnOnOff =
            mEqAudioEffect.isEqualizerEnabled() || mEqAudioEffect.isBassEnabled() || enable || mEqAudioEffect.isExtraEffectEnabled()
        // For example, disabling the virtualizer while bass is on keeps the effect on; with all
        // parts off it goes off.
        mEqAudioEffect.setEnabled(turnOnOff)
        mEqAudioEffect.setVirtualizerEnabled(enable)

        if (!mEqAudioEffect.isExtraEffectEnabled()) {
            enableAudioEffectOf()
        }

        // The broadcast step touches widgets, so it switches to Dispatchers.Main.
        withContext(
            Dispatchers.Main
        ) {
            selfVirtualizerEnableBroadcastCoroutine()
        }
    }
}
