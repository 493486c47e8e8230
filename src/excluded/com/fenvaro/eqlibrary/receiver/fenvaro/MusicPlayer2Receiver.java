/*
 * Passes its long identifier with the unnumbered label "Music Player" to the superclass, unlike
 * the numbered labels of its sibling receivers.
 */
package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.AbstractFenvaroReceiver;

public class MusicPlayer2Receiver extends AbstractFenvaroReceiver {
    public MusicPlayer2Receiver() {
        super("music.player.material.design.visualizer.equalizer.bass.boost", "Music Player");
    }
}
