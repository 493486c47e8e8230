/*
 * Binds com.sonyericsson.music to SonyEricsson Player, the same identifier WalkmanReceiver uses.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class SEMCMusicReceiver extends BaseMusicReceiver {
    public SEMCMusicReceiver() {
        super("com.sonyericsson.music", "SonyEricsson Player");
    }
}
