/*
 * Passes a package string, with 1 as second argument, to PlayerReceiver.
 */
package com.fenvaro.baseeffect.receiver.unique;

import unnamed.PlayerReceiver;

public final class BanQuSamsungReceiver extends PlayerReceiver {
    public BanQuSamsungReceiver() {
        super("com.banqu.samsung.music", 1);
    }
}
