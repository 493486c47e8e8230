/*
 * Passes "media.music.musicplayer" and the label "Music Player White Note" to the superclass, and
 * the constructor does nothing after that call.
 */
package com.fenvaro.eqlibrary.receiver.other;

import com.fenvaro.eqlibrary.receiver.AbstractMusicReceiver;

/**
 * 
 * White Note 音乐播放器
 * 
 */
public class MusicPlayerReceiver extends AbstractMusicReceiver {

	public MusicPlayerReceiver() {
		super("media.music.musicplayer", "Music Player White Note");

	}

}
