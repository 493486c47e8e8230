/*
 * Passes a package string, with 0 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer15Receiver extends PlayerReceiver {
    public MusicPlayer15Receiver() {
        super("musicplayer.theme.bass.equalizer", 0);
    }
}
