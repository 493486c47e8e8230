/*
 * Passes the identifier "com.nimblesoft.equalizerplayer" with the label "Music Player 5", which is
 * the same label MusicPlayer5Receiver uses.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer5ProReceiver extends AbstractFenvaroReceiver {
    public MusicPlayer5ProReceiver() {
        super("com.nimblesoft.equalizerplayer", "Music Player 5");
    }
}
