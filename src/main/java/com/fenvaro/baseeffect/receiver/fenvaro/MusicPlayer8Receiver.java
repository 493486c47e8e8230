/*
 * Passes a package string and 0 to the PlayerReceiver constructor.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer8Receiver extends PlayerReceiver {
    public MusicPlayer8Receiver() {
        super("kx.music.equalizer.player", 0);
    }
}
