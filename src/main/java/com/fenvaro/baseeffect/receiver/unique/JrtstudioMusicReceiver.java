/*
 * Passes a package string, with 1 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.unique;

import unnamed.PlayerReceiver;

public final class JrtstudioMusicReceiver extends PlayerReceiver {
    public JrtstudioMusicReceiver() {
        super("com.jrtstudio.AnotherMusicPlayer", 1);
    }
}
