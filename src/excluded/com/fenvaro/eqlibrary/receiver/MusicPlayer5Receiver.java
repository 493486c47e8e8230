/*
 * Binds cn.voilet.musicplaypro to the label Music Player 5, shared with MusicPlayer5ProReceiver.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class MusicPlayer5Receiver extends BaseMusicReceiver {
    public MusicPlayer5Receiver() {
        super("cn.voilet.musicplaypro", "Music Player 5");
    }
}
