/*
 * Turns the extras of an Amazon Music broadcast into a TrackInfo. The artist and track come from
 * namespaced string keys, and the playing flag comes from an int play state. When the extras are
 * null, it returns null instead of a TrackInfo.
 */
package com.fenvaro.eqlibrary.receiver.other;

import android.os.Bundle;
import android.util.Log;

import com.fenvaro.eqlibrary.receiver.AbstractMusicReceiver;

import unnamed.TrackInfo;

public class AmazonMusicReceiver extends AbstractMusicReceiver {

	public AmazonMusicReceiver() {
		super("com.amazon.mp3", "Amazon Music");
	}

	@Override
	public TrackInfo parseIntent(String action, Bundle extras) {
		Log.e("Amazon Music", "Will read data from intent");
		if (extras == null)
			return null;

		TrackInfo trackInfo = new TrackInfo();
		trackInfo.setArtist(extras.getString("com.amazon.mp3.artist"));
		trackInfo.setTrack(extras.getString("com.amazon.mp3.track"));

		// Bundle.getInt returns 0 when the key is absent, so a missing state counts as playing,
		// and only a value of exactly 3 sets playing to false.
		int previousPlayState = extras.getInt("previous_playstate");

		if (previousPlayState == 3) {
			trackInfo.setPlaying(Boolean.FALSE);
		} else {
			trackInfo.setPlaying(Boolean.TRUE);
		}
		return trackInfo;
	}
}
