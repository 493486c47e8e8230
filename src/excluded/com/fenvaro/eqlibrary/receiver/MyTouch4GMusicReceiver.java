/*
 * Binds the com.real.IMP identifier to the label MyTouch Player; parsing comes from the base
 * class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

public class MyTouch4GMusicReceiver extends BaseMusicReceiver {
    public MyTouch4GMusicReceiver() {
        super("com.real.IMP", "MyTouch Player");
    }
}
