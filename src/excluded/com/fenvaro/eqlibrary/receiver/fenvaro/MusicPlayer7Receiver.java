/*
 * Passes the identifier "podmusic.player.equalizer.bassbooster" and the label "Music Player 7" to
 * the superclass, and overrides nothing else.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer7Receiver extends AbstractFenvaroReceiver {
    public MusicPlayer7Receiver() {
        super("podmusic.player.equalizer.bassbooster", "Music Player 7");
    }
}
