/*
 * Passes a package string, with 0 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer11Receiver extends PlayerReceiver {
    public MusicPlayer11Receiver() {
        super("audioplayer.musicplayer.bassboost", 0);
    }
}
