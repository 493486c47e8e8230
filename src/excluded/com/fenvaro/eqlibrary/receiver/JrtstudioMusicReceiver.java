/*
 * Binds the com.jrtstudio.music identifier to the label Player Blue Note, with parsing from the
 * base class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//Player Blue Note
public class JrtstudioMusicReceiver extends BaseMusicReceiver {
    public JrtstudioMusicReceiver() {
        super("com.jrtstudio.music", "Player Blue Note");
    }
}
