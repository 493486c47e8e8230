/*
 * Shares the identifier "com.sonyericsson.music" with SEMCMusicReceiver but gives it the label
 * "Walkman Sony Player".
 */
package com.fenvaro.eqlibrary.receiver.other;

import com.fenvaro.eqlibrary.receiver.AbstractMusicReceiver;

public class WalkmanReceiver extends AbstractMusicReceiver {

	/**
	 * Walkman
	 */
	public WalkmanReceiver() {
		super("com.sonyericsson.music", "Walkman Sony Player");
	}

}
