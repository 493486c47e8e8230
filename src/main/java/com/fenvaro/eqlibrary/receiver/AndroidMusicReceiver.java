/*
 * Binds the base receiver to "com.android.music" with the label "Android Music Player".
 */
package com.fenvaro.eqlibrary.receiver;

public class AndroidMusicReceiver extends AbstractMusicReceiver {
	public AndroidMusicReceiver(){
		super("com.android.music", "Android Music Player");
	}
}
