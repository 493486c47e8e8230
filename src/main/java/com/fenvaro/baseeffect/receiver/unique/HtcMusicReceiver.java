/*
 * Passes a package string and an all-lowercase playing key to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.unique;

import unnamed.PlayerReceiver;

public final class HtcMusicReceiver extends PlayerReceiver {
    public HtcMusicReceiver() {
        super("com.htc.music", "isplaying");
    }
}
