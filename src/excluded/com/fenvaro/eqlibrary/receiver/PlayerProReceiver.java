/*
 * Binds the com.tbig.playerprotrial identifier to the label PlayerPro; parsing comes from the base
 * class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//PlayerPro
public class PlayerProReceiver extends BaseMusicReceiver {
    public PlayerProReceiver() {
        super("com.tbig.playerprotrial", "PlayerPro");
    }
}
