/*
 * Sets the playback lock, then refreshes the volume, presets and switch widgets and the service's
 * widgets.
 */
package net.fenvaro.eq.bassbooster.service

internal fun releaseSlaveAudioEffect(service: EQService) {
    EQService.getVolumeWidget(service)?.updateWidget(service)
    PlaybackLock.setLocked(true)
    EQService.getPresetsWidget(service)?.updateWidget(service)
    EQService.getSwitchWidget(service)?.updateWidget(service)
    service.refreshWidgets()
}
