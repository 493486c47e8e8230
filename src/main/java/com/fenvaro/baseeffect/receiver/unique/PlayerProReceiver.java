/*
 * Passes a package string and 1 to the PlayerReceiver constructor.
 */
package com.fenvaro.baseeffect.receiver.unique;

import unnamed.PlayerReceiver;

public final class PlayerProReceiver extends PlayerReceiver {
    public PlayerProReceiver() {
        super("com.tbig.playerprotrial", 1);
    }
}
