/*
 * Passes a package string, with 1 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.unique;

import unnamed.PlayerReceiver;

public final class MusixmatchReceiver extends PlayerReceiver {
    public MusixmatchReceiver() {
        super("com.musixmatch.android.lyrify", 1);
    }
}
