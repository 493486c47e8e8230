/*
 * Passes the identifier "audioplayer.musicplayer.bassboost" and the label "Music Player 11" to the
 * superclass, and overrides nothing else.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer11Receiver extends AbstractFenvaroReceiver {
    public MusicPlayer11Receiver() {
        super("audioplayer.musicplayer.bassboost", "Music Player 11");
    }
}
