/*
 * Binds the media.music.musicplayer identifier to the label Music Player White Note, with parsing
 * from the base class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//白音乐
public class MusicPlayerReceiver extends BaseMusicReceiver {
    public MusicPlayerReceiver() {
        super("media.music.musicplayer", "Music Player White Note");
    }
}
