/*
 * Cancels the service notification first and then stops the service.
 */
package net.fenvaro.eq.bassbooster.service

suspend fun EQService.stopServiceCoroutine() {
    //cancel notification
    cancelNotification()
    stopSelf()
}
