/*
 * Binds com.musicplayer.bassbooster to the label Music Player 1, the same identifier
 * MusicPlayer7Receiver uses.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class MusicPlayer1Receiver extends BaseMusicReceiver {
    public MusicPlayer1Receiver() {
        super("com.musicplayer.bassbooster", "Music Player 1");
    }
}
