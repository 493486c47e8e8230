/*
 * Forwards the music-active flag to the service's shared audio effect.
 */
package net.fenvaro.eq.bassbooster.service

internal fun applyMusicActive(service: EQService, active: Boolean) {
    EQService.getEqAudioEffect(service).setMusicActive(active)
}
