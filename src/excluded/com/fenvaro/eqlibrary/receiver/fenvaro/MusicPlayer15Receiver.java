/*
 * Passes the identifier "musicplayer.theme.bass.equalizer" and the label "Music Player 15" to the
 * superclass, and overrides nothing else.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer15Receiver extends AbstractFenvaroReceiver {
    public MusicPlayer15Receiver() {
        super("musicplayer.theme.bass.equalizer", "Music Player 15");
    }
}
