/*
 * Refreshes the service's widgets and the playback lock from the given open flag. It then
 * broadcasts the equalizer, bass and virtualizer enable states read from the shared effect. Unlike
 * openSlaveAudioEffect, nothing here catches a broadcast failure.
 */
package net.fenvaro.eq.bassbooster.service

internal fun refreshEffectStates(service: EQService, isSlaveOpen: Boolean) {
    service.refreshWidgets()
    EQService.getSwitchWidget(service)?.updateWidget(service)
    // The lock is set when the slave is closed, matching openSlaveAudioEffect.
    PlaybackLock.setLocked(!isSlaveOpen)
    EQService.getPresetsWidget(service)?.updateWidget(service)
    val intentEq = BroadcastIntents.create(service, BroadcastActions.get(service).equalizerStateAction())
    intentEq.putExtra("bundle_is_equalizer_enable", EQService.getEqAudioEffect(service).isEqualizerEnabled)
    service.sendBroadcast(intentEq)
    val intentBass = BroadcastIntents.create(service, BroadcastActions.get(service).bassStateAction())
    intentBass.putExtra("bundle_is_bass_enable", EQService.getEqAudioEffect(service).isBassEnabled)
    service.sendBroadcast(intentBass)
    val intentVirtualizer = BroadcastIntents.create(service, BroadcastActions.get(service).virtualizerStateAction())
    intentVirtualizer.putExtra("bundle_is_virtualizer_enable", EQService.getEqAudioEffect(service).isVirtualizerEnabled)
    service.sendBroadcast(intentVirtualizer)
}
