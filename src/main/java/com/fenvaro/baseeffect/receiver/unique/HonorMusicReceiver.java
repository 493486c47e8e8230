/*
 * Passes a package string and a camel-case playing key to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.unique;

import unnamed.PlayerReceiver;

public final class HonorMusicReceiver extends PlayerReceiver {
    public HonorMusicReceiver() {
        super("com.android.mediacenter", "isPlaying");
    }
}
