/*
 * Passes a package string, with 0 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer5ProReceiver extends PlayerReceiver {
    public MusicPlayer5ProReceiver() {
        super("com.nimblesoft.equalizerplayer", 0);
    }
}
