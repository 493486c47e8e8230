/*
 * Deprecated receiver passing a package string and 0 to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

@Deprecated
public class MusicPlayer9Receiver extends PlayerReceiver {
    public MusicPlayer9Receiver() {
        super("music.player.equalizer.bass.boost", 0);
    }
}
