/*
 * Binds the com.miui.player identifier to the label MIUI Player; parsing comes from the base
 * class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//小米
public class MIUIMusicReceiver extends BaseMusicReceiver {
    public MIUIMusicReceiver() {
        super("com.miui.player", "MIUI Player");
    }
}
