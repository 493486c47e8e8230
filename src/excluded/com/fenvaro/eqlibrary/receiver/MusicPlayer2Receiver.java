/*
 * Binds a long material-design visualizer identifier to the plain label Music Player; parsing
 * comes from the base class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//Music Player2
public class MusicPlayer2Receiver extends BaseMusicReceiver {
    public MusicPlayer2Receiver() {
        super("music.player.material.design.visualizer.equalizer.bass.boost", "Music Player");
    }
}
