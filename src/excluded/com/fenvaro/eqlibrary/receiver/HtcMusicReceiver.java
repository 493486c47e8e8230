/*
 * Describes the HTC player and supplies its own bundle key names to the base class.
 */
package com.fenvaro.eqlibrary.receiver;

import unnamed.BaseMusicReceiver;

//HTC
public class HtcMusicReceiver extends BaseMusicReceiver {
    public String albumIdKey = "albumId";
    public String artistKey = "artist";
    public String isPlayingKey = "isplaying";
    public String trackKey = "track";

    public HtcMusicReceiver() {
        super("com.htc.music", "HTC Player");
        // Keys go in the order track, artist, playing, album id; field initializers run before
        // this line, so the fields already hold their strings.
        super.setKeys(this.trackKey, this.artistKey, this.isPlayingKey, this.albumIdKey);
    }
}
