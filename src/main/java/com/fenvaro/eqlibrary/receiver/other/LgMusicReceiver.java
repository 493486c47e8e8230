/*
 * Passes the identifier "com.lge.music" and the label "LG Player" to the superclass, and overrides
 * nothing else.
 */
package com.fenvaro.eqlibrary.receiver.other;

import com.fenvaro.eqlibrary.receiver.AbstractMusicReceiver;

/**
 * 
 * LG 播放器广播接收
 * 
 */
public class LgMusicReceiver extends AbstractMusicReceiver {

	public LgMusicReceiver() {
		super("com.lge.music", "LG Player");
	}

}
