/*
 * Binds com.nimblesoft.equalizerplayer to Music Player 5, the same label MusicPlayer5Receiver uses
 * with another identifier.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class MusicPlayer5ProReceiver extends BaseMusicReceiver {
    public MusicPlayer5ProReceiver() {
        super("com.nimblesoft.equalizerplayer", "Music Player 5");
    }
}
