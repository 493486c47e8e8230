/*
 * Describes the Rdio player and supplies its own bundle key names, including the camel-case
 * isPlaying key.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//Rdio
public class RdioMusicReceiver extends BaseMusicReceiver {
    public String albumIdKey = "albumId";
    public String artistKey = "artist";
    public String isPlayingKey = "isPlaying";
    public String trackKey = "track";

    public RdioMusicReceiver() {
        super("com.rdio.android", "Rdio Player");
        // Keys go in the order track, artist, album id, playing; field initializers have already
        // run, so each field holds its string.
        super.setKeys(this.trackKey, this.artistKey, this.albumIdKey, this.isPlayingKey);
    }
}
