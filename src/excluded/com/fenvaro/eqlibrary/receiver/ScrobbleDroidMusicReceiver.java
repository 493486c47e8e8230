/*
 * Binds the net.jjc1138.android.scrobbler identifier to the label ScrobbleDroid Player, with
 * parsing from the base class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//ScrobbleDroid
public class ScrobbleDroidMusicReceiver extends BaseMusicReceiver {
    public ScrobbleDroidMusicReceiver() {
        super("net.jjc1138.android.scrobbler", "ScrobbleDroid Player");
    }
}
