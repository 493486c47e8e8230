/*
 * Passes the Honor package name, the label "Music" and the string "isPlaying" to the
 * unique-receiver base.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.AbstractUniqueReceiver

/**
 * 荣耀手机
 */
class HonorMusicReceiver : AbstractUniqueReceiver(PKG_HONOR, "Music", "isPlaying") {

    companion object {
        private const val PKG_HONOR = "com.android.mediacenter"
    }
}
