/*
 * Applies a session's preset to the shared effect, then enables the effect.
 */
package net.fenvaro.eq.bassbooster.service

internal fun applyPresetForSession(service: EQService, sessionId: Int) {
    val equalizer = EQService.getEqAudioEffect(service)
    equalizer.applyPreset(sessionId, true)
    EQService.enableAudioEffectOf(service)
}
