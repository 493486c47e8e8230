/*
 * Hands the unique-receiver base the MIUI player package and label, keeping the package constant
 * public.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.AbstractUniqueReceiver

/**
 * 音乐播放器（小米）
 */
class MIUIMusicReceiver : AbstractUniqueReceiver(MIMP_APP_PKG, "MIUI Player") {

    companion object {
        const val MIMP_APP_PKG = "com.miui.player"
    }
}
