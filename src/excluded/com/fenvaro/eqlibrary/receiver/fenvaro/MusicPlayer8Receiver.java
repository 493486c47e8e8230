/*
 * Its identifier differs from MusicPlayer8ProReceiver's only by the ".pro" suffix, and both
 * receivers use the label "Music Player 8".
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer8Receiver extends AbstractFenvaroReceiver {
    public MusicPlayer8Receiver() {
        super("kx.music.equalizer.player", "Music Player 8");
    }
}
