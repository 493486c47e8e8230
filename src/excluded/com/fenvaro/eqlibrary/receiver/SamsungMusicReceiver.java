/*
 * Binds the com.samsung.music identifier to the label Samsung Player; parsing comes from the base
 * class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//三星
public class SamsungMusicReceiver extends BaseMusicReceiver {
    public SamsungMusicReceiver() {
        super("com.samsung.music", "Samsung Player");
    }
}
