/*
 * Passes "net.jjc1138.android.scrobbler" and the label "ScrobbleDroid Player" to the superclass.
 * Because the class is annotated @Deprecated, the compiler warns wherever other code refers to it.
 */
package com.fenvaro.eqlibrary.receiver.other;

import com.fenvaro.eqlibrary.receiver.AbstractMusicReceiver;

/**
 * 
 * ScrobbleDroid 播放器
 * 
 */
@Deprecated
public class ScrobbleDroidMusicReceiver extends AbstractMusicReceiver {

	/**
	 * ScrobbleDroid
	 */
	public ScrobbleDroidMusicReceiver() {
		super("net.jjc1138.android.scrobbler", "ScrobbleDroid Player");
	}

}
