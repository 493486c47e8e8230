/*
 * Passes a package string, with 0 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer5Receiver extends PlayerReceiver {
    public MusicPlayer5Receiver() {
        super("equalizer.music.player.bassboost", 0);
    }
}
