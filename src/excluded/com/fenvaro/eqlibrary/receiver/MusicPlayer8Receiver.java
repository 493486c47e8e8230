/*
 * Binds kx.music.equalizer.player to Music Player 8, a label shared with MusicPlayer8ProReceiver.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class MusicPlayer8Receiver extends BaseMusicReceiver {
    public MusicPlayer8Receiver() {
        super("kx.music.equalizer.player", "Music Player 8");
    }
}
