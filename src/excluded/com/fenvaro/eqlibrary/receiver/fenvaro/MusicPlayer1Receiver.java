/*
 * Passes the identifier "multiPlayback.musicplayer" and the label "Music Player 1" to the
 * superclass, and overrides nothing else.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer1Receiver extends AbstractFenvaroReceiver {
    public MusicPlayer1Receiver() {
        super("multiPlayback.musicplayer", "Music Player 1");
    }
}
