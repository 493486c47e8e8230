/*
 * Passes the identifier "kx.music.equalizer.player.pro" with the label "Music Player 8", which
 * MusicPlayer8Receiver also uses.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer8ProReceiver extends AbstractFenvaroReceiver {
    public MusicPlayer8ProReceiver() {
        super("kx.music.equalizer.player.pro", "Music Player 8");
    }
}
