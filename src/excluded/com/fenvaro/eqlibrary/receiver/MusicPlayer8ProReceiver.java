/*
 * Binds kx.music.equalizer.player.pro to Music Player 8, a label shared with MusicPlayer8Receiver.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class MusicPlayer8ProReceiver extends BaseMusicReceiver {
    public MusicPlayer8ProReceiver() {
        super("kx.music.equalizer.player.pro", "Music Player 8");
    }
}
