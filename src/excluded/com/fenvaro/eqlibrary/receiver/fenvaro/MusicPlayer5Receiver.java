/*
 * Passes the identifier "cn.voilet.musicplaypro" with the label "Music Player 5", a label it
 * shares with MusicPlayer5ProReceiver.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer5Receiver extends AbstractFenvaroReceiver {
    public MusicPlayer5Receiver() {
        super("cn.voilet.musicplaypro", "Music Player 5");
    }
}
