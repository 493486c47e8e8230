/*
 * Passes a package string and 1 to the PlayerReceiver constructor.
 */
package com.fenvaro.baseeffect.receiver.unique;

import unnamed.PlayerReceiver;

public final class MIUIMusicReceiver extends PlayerReceiver {
    public MIUIMusicReceiver() {
        super("com.miui.player", 1);
    }
}
