/*
 * Redraws the volume widget, or does nothing when volumeWidget is null.
 */
package net.fenvaro.eq.bassbooster.service

fun EQService.updateVolumeWidgetCoroutine() {

    volumeWidget?.updateWidget(this)
}
