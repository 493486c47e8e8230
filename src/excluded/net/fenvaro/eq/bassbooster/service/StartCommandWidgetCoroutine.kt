/*
 * Applies a preset chosen from a widget: stores its index, redraws the presets widget, refreshes
 * song info, adjusts volume if the equalizer is off, and broadcasts a UI update.
 */
package net.fenvaro.eq.bassbooster.service

import unnamed.IntentHelper
import unnamed.PresetHelper

suspend fun EQService.startCommandWidgetCoroutine(intent: Int) {
    val presetIndex = intent
    // The Int argument is used as the preset index without any checks.
    PresetHelper.setPresetIndex(presetIndex)
    presetsWidget?.updateWidget(this)
    refreshSongInfo()

    val equalizer = this.eqAudioEffect

    if (!equalizer.isEqualizerEnabled()) {
        setVolumeLevel(true, -1)
    }
    sendBroadcast(
        IntentHelper.createIntent(
            this,
            "music.bassbooster.equalizer.paynotify_widget_preset_update_ui"
        )
    )
}
