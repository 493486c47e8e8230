/*
 * Binds the musicplayer.audio identifier to the label Music Player 12; parsing comes from the base
 * class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class MusicPlayer12Receiver extends BaseMusicReceiver {
    public MusicPlayer12Receiver() {
        super("musicplayer.audio", "Music Player 12");
    }
}
