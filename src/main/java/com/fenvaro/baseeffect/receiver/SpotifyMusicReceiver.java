/*
 * Passes the Spotify app's package name to the MediaMetadataReceiver constructor.
 */
package com.fenvaro.baseeffect.receiver;

import unnamed.MediaMetadataReceiver;

public final class SpotifyMusicReceiver extends MediaMetadataReceiver {
    public SpotifyMusicReceiver() {
        super("com.spotify.music");
    }
}
