/*
 * Refreshes song info and the switch widget, then broadcasts the virtualizer state to this app's
 * own package.
 */
package net.fenvaro.eq.bassbooster.service

import unnamed.BroadcastActions
import unnamed.IntentHelper

suspend fun EQService.selfVirtualizerEnableBroadcastCoroutine() {

    refreshSongInfo()
    this.switchWidget?.updateWidget(this)
    //发送变化的广播
    val intent =
        IntentHelper.createIntent(this, BroadcastActions.getInstance(this).virtualizerEnableAction())
            .setPackage(this.packageName)
    // The value is read from the effect after the change, not taken from the request.
    intent.putExtra(
        "bundle_is_virtualizer_enable",
        eqAudioEffect.isVirtualizerEnabled()
    )
    sendBroadcast(intent)
}
