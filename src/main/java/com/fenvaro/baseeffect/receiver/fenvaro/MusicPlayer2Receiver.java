/*
 * Passes a long package string, with 0 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.fenvaro;

import unnamed.PlayerReceiver;

public class MusicPlayer2Receiver extends PlayerReceiver {
    public MusicPlayer2Receiver() {
        super("music.player.material.design.visualizer.equalizer.bass.boost", 0);
    }
}
