/*
 * Passes the HTC package name, the label "HTC Player" and the all-lowercase string "isplaying" to
 * the base.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.AbstractUniqueReceiver

/**
 * Music Player
 */
class HtcMusicReceiver : AbstractUniqueReceiver(HTC_PKG, "HTC Player", "isplaying") {

    companion object {
        private const val HTC_PKG = "com.htc.music"
    }
}
