/*
 * After the superclass constructor runs, sets the bundle key names used for track, artist and
 * playing state.
 */
package com.fenvaro.baseeffect.receiver.other;

import unnamed.MediaMetadataReceiver;

public class RdioMusicReceiver extends MediaMetadataReceiver {

    public RdioMusicReceiver() {
        super("com.rdio.android");
        trackKey = "track";
        artistKey = "artist";
        playingKey = "isPlaying";
    }
}
