/*
 * Passes a package string, with 0 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer8ProReceiver extends PlayerReceiver {
    public MusicPlayer8ProReceiver() {
        super("kx.music.equalizer.player.pro", 0);
    }
}
