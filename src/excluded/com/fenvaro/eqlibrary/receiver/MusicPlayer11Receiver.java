/*
 * Binds the audioplayer.musicplayer.bassboost identifier to the label Music Player 11, with
 * parsing from the base class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class MusicPlayer11Receiver extends BaseMusicReceiver {
    public MusicPlayer11Receiver() {
        super("audioplayer.musicplayer.bassboost", "Music Player 11");
    }
}
