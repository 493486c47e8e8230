/*
 * Hands the unique-receiver base the Musixmatch package name and the label "Musixmatch", with no
 * third argument.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.AbstractUniqueReceiver

class MusixmatchReceiver : AbstractUniqueReceiver(PKG_MUSIXMATCH, "Musixmatch") {

    companion object {
        private const val PKG_MUSIXMATCH = "com.musixmatch.android.lyrify"
    }
}
