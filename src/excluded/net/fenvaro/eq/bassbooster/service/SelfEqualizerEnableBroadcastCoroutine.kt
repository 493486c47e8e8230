/*
 * Refreshes song info, marks presets as disabled or enabled, redraws both widgets and broadcasts
 * the equalizer state read back from the effect.
 */
package net.fenvaro.eq.bassbooster.service

import unnamed.BroadcastActions
import unnamed.IntentHelper
import unnamed.PresetsState

suspend fun EQService.selfEqualizerEnableBroadcastCoroutine(
    enable: Boolean
    ) {
    refreshSongInfo()
    this.switchWidget?.updateWidget(this)
    // The requested value is stored before the presets widget redraws, so the widget sees the new
    // state.
    PresetsState.setDisabled(!enable)
    this.presetsWidget?.updateWidget(this)
    this.sendBroadcast(
        IntentHelper.createIntent(this, BroadcastActions.getInstance(this).equalizerEnableAction())
            .apply {
                putExtra(
                    "bundle_is_equalizer_enable",
                    eqAudioEffect.isEqualizerEnabled()
                )
            })
}
