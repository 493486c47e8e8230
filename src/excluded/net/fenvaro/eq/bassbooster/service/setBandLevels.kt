/*
 * Writes each band's level to the effect; levels needs at least bandCount() entries.
 */
package net.fenvaro.eq.bassbooster.service

internal fun setBandLevels(service: EQService, levels: IntArray) {
    for (i in 0 until EqBands.bandCount()) {
        EQService.getEqAudioEffect(service).setBandLevel(i.toShort(), levels[i])
    }
}
