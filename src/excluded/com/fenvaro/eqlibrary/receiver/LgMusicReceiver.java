/*
 * Binds the com.lge.music identifier to the label LG Player; parsing comes from the base class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//LG
public class LgMusicReceiver extends BaseMusicReceiver {
    public LgMusicReceiver() {
        super("com.lge.music", "LG Player");
    }
}
