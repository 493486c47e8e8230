/*
 * Hands the unique-receiver base the BanQu Samsung package name and the label "Music".
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.AbstractUniqueReceiver

/**
 * 三星手机
 */
class BanQuSamsungReceiver : AbstractUniqueReceiver(PKG_BANQU_SAMSUNG, "Music") {

    companion object {
        private const val PKG_BANQU_SAMSUNG = "com.banqu.samsung.music"
    }
}
