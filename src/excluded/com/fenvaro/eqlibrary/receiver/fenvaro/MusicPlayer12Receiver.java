/*
 * Passes the identifier "musicplayer.audio" and the label "Music Player 12" to the superclass, and
 * overrides nothing else.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer12Receiver extends AbstractFenvaroReceiver {
    public MusicPlayer12Receiver() {
        super("musicplayer.audio", "Music Player 12");
    }
}
