/*
 * Binds com.sonyericsson.music to Walkman Sony Player, the same identifier SEMCMusicReceiver uses.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//sony Walkman
public class WalkmanReceiver extends BaseMusicReceiver {
    public WalkmanReceiver() {
        super("com.sonyericsson.music", "Walkman Sony Player");
    }
}
