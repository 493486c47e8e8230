/*
 * Passes a package string and 0 to the PlayerReceiver constructor.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer12Receiver extends PlayerReceiver {
    public MusicPlayer12Receiver() {
        super("musicplayer.audio", 0);
    }
}
