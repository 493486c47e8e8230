/*
 * Uses the identifier "com.sonyericsson.music", the same one WalkmanReceiver uses, but gives it
 * the plain label "Music".
 */
package com.fenvaro.eqlibrary.receiver.other;

import com.fenvaro.eqlibrary.receiver.AbstractMusicReceiver;

/**
 * Sony Music广播接收器
 * 
 */
public class SEMCMusicReceiver extends AbstractMusicReceiver {

	public SEMCMusicReceiver() {
		super("com.sonyericsson.music", "Music");
	}

}
