/*
 * Passes the identifier "com.samsung.music" and the label "Samsung Player" to the superclass, and
 * overrides nothing else.
 */
package com.fenvaro.eqlibrary.receiver.other;

import com.fenvaro.eqlibrary.receiver.AbstractMusicReceiver;

/**
 * 
 * 三星 音乐播放器
 * 
 */
public class SamsungMusicReceiver extends AbstractMusicReceiver {

	public SamsungMusicReceiver() {
		super("com.samsung.music", "Samsung Player");

	}

}
