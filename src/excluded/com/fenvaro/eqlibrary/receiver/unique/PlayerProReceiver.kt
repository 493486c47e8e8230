/*
 * Hands the unique-receiver base the PlayerPro trial package name and label, keeping that constant
 * public.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.AbstractUniqueReceiver

class PlayerProReceiver : AbstractUniqueReceiver(PLAYERPRO_APP_PKG, "PlayerPro") {

    companion object {
        const val PLAYERPRO_APP_PKG = "com.tbig.playerprotrial"
    }
}
