/*
 * Binds the com.musixmatch.android.lyrify identifier to the label MusiXmatch Player, with parsing
 * from the base class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//musiXmatch
public class MusixmatchReceiver extends BaseMusicReceiver {
    public MusixmatchReceiver() {
        super("com.musixmatch.android.lyrify", "MusiXmatch Player");
    }
}
