/*
 * Passes the identifier "music.player.equalizer.bass.boost" and the label "Music Player 9" to the
 * superclass, and overrides nothing else.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer9Receiver extends AbstractFenvaroReceiver {
    public MusicPlayer9Receiver() {
        super("music.player.equalizer.bass.boost", "Music Player 9");
    }
}
