/*
 * Passes a package string and 0 to the PlayerReceiver constructor.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer1Receiver extends PlayerReceiver {
    public MusicPlayer1Receiver() {
        super("multiPlayback.musicplayer", 0);
    }
}
