/*
 * Opens or closes the slave effect by setting its audio enable flag and open state. It then
 * refreshes widgets and the playback lock on the main thread and broadcasts the equalizer, bass
 * and virtualizer states. Finally it posts the state for the effect's current audio session.
 */
package net.fenvaro.eq.bassbooster.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openSlaveAudioEffect(open: Boolean, service: EQService) {
    // Opening a slave that is already open does nothing, so no widget refresh or broadcast
    // happens.
    if (open && EQService.getEqAudioEffect(service).isSlaveOpen()) {
        return
    }
    // Closing flips the current active flag, so true becomes false; opening always enables audio.
    val isSlaveActive = if (!open) {
        !EQService.getEqAudioEffect(service).isSlaveActive
    } else {
        true
    }
    EQService.getEqAudioEffect(service).setAudioEnabled(isSlaveActive)
    EQService.getEqAudioEffect(service).setSlaveOpen(open)
    if (!EQService.getEqAudioEffect(service).isSlaveActive) {
        EQService.enableAudioEffectOf(service)
    }
    withContext(Dispatchers.Main) {
        EQService.getSwitchWidget(service)?.updateWidget(service)
        PlaybackLock.setLocked(!open)
        EQService.getPresetsWidget(service)?.updateWidget(service)
        service.refreshWidgets()
    }
    // A failure while building or sending any broadcast is only logged, so the state post below
    // still runs.
    try {
        val intentEq = BroadcastIntents.create(service, BroadcastActions.get(service).equalizerStateAction())
        intentEq.putExtra(
            "bundle_is_equalizer_enable",
            EQService.getEqAudioEffect(service).isEqualizerEnabled
        )
        service.sendBroadcast(intentEq)
        val intentBass = BroadcastIntents.create(service, BroadcastActions.get(service).bassStateAction())
        intentBass.putExtra(
            "bundle_is_bass_enable",
            EQService.getEqAudioEffect(service).isBassEnabled
        )
        service.sendBroadcast(intentBass)
        val intentVirtualizer = BroadcastIntents.create(service, BroadcastActions.get(service).virtualizerStateAction())
        intentVirtualizer.putExtra(
            "bundle_is_virtualizer_enable",
            EQService.getEqAudioEffect(service).isVirtualizerEnabled
        )
        service.sendBroadcast(intentVirtualizer)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    SlaveStateNotifier.getInstance().postState(service, EQService.getEqAudioEffect(service).audioSessionId)
}
