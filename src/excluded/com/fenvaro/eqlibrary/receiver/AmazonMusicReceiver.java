/*
 * Builds a TrackInfo for Amazon Music from a broadcast Bundle, using this player's own extra keys
 * and play-state rule in place of the base parser.
 */
package com.fenvaro.eqlibrary.receiver;

import android.os.Bundle;
import android.util.Log;

import unnamed.BaseMusicReceiver;
import unnamed.TrackInfo;

public class AmazonMusicReceiver extends BaseMusicReceiver {
    public AmazonMusicReceiver() {
        super("com.amazon.mp3", "Amazon Music");
    }

    @Override
    public TrackInfo parseIntent(String action, Bundle bundle) {
        Log.e("Amazon Music", "Will read data from intent");
        // A null bundle yields null, so callers must handle a missing result.
        if (bundle == null) {
            return null;
        }
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.setArtist(bundle.getString("com.amazon.mp3.artist"));
        trackInfo.setTrack(bundle.getString("com.amazon.mp3.track"));
        trackInfo.setAlbumId(bundle.getLong("com.amazon.mp3.albumId"));
        // Playing is false only when the state equals 3; a missing key reads as 0 under
        // Bundle.getInt, so the track counts as playing.
        trackInfo.setPlaying(bundle.getInt("previous_playstate") != 3);
        return trackInfo;
    }
}
