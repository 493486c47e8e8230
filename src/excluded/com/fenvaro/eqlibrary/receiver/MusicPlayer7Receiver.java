/*
 * Binds com.musicplayer.bassbooster to Music Player 7, the same identifier MusicPlayer1Receiver
 * uses.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class MusicPlayer7Receiver extends BaseMusicReceiver {
    public MusicPlayer7Receiver() {
        super("com.musicplayer.bassbooster", "Music Player 7");
    }
}
