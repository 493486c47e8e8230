/*
 * Binds the com.android.mediacenter identifier to the label Music; all parsing is left to the base
 * class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//华为
public class HonorMusicReceiver extends BaseMusicReceiver {
    public HonorMusicReceiver() {
        super("com.android.mediacenter", "Music");
    }
}
