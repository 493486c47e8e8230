/*
 * Passes the identifier "media.musicplayer.audioplayer.videoplayer" and the label "Music Player
 * 16" to the superclass, and overrides nothing else.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer16Receiver extends AbstractFenvaroReceiver {
    public MusicPlayer16Receiver() {
        super("media.musicplayer.audioplayer.videoplayer", "Music Player 16");
    }
}
