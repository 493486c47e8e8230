/*
 * Passes a package string, with 0 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer16Receiver extends PlayerReceiver {
    public MusicPlayer16Receiver() {
        super("media.musicplayer.audioplayer.videoplayer", 0);
    }
}
