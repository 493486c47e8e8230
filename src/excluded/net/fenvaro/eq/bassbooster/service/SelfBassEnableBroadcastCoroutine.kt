/*
 * Refreshes song info and the switch widget, then sends the current bass state as a broadcast
 * limited to this app's package.
 */
package net.fenvaro.eq.bassbooster.service

import unnamed.BroadcastActions
import unnamed.IntentHelper

/**
 * widget 更新, 和 发送广播，
 */
suspend fun EQService.selfBassEnableBroadcastCoroutine() {

    refreshSongInfo()
    this.switchWidget?.updateWidget(this)
    //发送变化的广播
    val intent =
        IntentHelper.createIntent(this, BroadcastActions.getInstance(this).bassEnableAction())
            .setPackage(this.packageName)
    // The extra is read back from eqAudioEffect, so it carries the state actually applied.
    intent.putExtra(
        "bundle_is_bass_enable",
        eqAudioEffect.isBassEnabled()
    )
    sendBroadcast(intent)
}
