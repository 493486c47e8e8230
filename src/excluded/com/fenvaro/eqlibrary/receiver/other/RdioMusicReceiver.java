package com.fenvaro.eqlibrary.receiver.other;

import com.fenvaro.eqlibrary.receiver.AbstractMusicReceiver;

/**
 * 
 * Rdio Android Music Player
 * 
 */
public class RdioMusicReceiver extends AbstractMusicReceiver {

	public String isPlayingKey = "isPlaying";

	public String trackKey = "track";

	public String artistKey = "artist";

	// Extra key for the album id; not read by this receiver.
	public String albumIdKey = "albumId";

	/**
	 * Rdio Player
	 */
	public RdioMusicReceiver() {
		super("com.rdio.android", "Rdio Player");

		// Must run after super so the base receiver reads these extra keys; the album id key is
		// not passed.
		super.setKeyNames(trackKey, artistKey, isPlayingKey);
	}

}
