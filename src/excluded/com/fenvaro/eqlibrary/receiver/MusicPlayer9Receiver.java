/*
 * Binds music.player.equalizer.bass.boost to the label Music Player 9; parsing comes from the base
 * class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class MusicPlayer9Receiver extends BaseMusicReceiver {
    public MusicPlayer9Receiver() {
        super("music.player.equalizer.bass.boost", "Music Player 9");
    }
}
