/*
 * Passes a package string, with 0 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer9NewReceiver extends PlayerReceiver {
    public MusicPlayer9NewReceiver() {
        super("musicplayer.eq.mp3player", 0);
    }
}
