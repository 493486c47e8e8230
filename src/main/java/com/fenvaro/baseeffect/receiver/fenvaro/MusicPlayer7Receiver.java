/*
 * Passes a package string, with 0 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer7Receiver extends PlayerReceiver {
    public MusicPlayer7Receiver() {
        super("podmusic.player.equalizer.bassbooster", 0);
    }
}
