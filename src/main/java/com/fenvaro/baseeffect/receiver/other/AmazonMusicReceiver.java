/*
 * Builds a TrackInfo from a broadcast bundle, reading artist and title from their namespaced keys
 * and deriving the playing flag.
 */
package com.fenvaro.baseeffect.receiver.other;

import android.os.Bundle;
import android.util.Log;

import unnamed.MediaMetadataReceiver;
import unnamed.TrackInfo;

public class AmazonMusicReceiver extends MediaMetadataReceiver {
    @Override
    public final TrackInfo parseBundle(final Bundle bundle) {
        // Logs at error level on every call, not only on failure.
        Log.e("Amazon Music", "Will read data from intent");
        TrackInfo mediaInfo = new TrackInfo();
        mediaInfo.artist = bundle.getString("com.amazon.mp3.artist");
        mediaInfo.title = bundle.getString("com.amazon.mp3.track");
        // getInt returns 0 for a missing key, so a bundle without this extra gives playing TRUE;
        // only exactly 3 gives FALSE.
        final int extra = bundle.getInt("previous_playstate");
        if (extra == 3) {
            mediaInfo.playing = Boolean.FALSE;
        } else {
            mediaInfo.playing = Boolean.TRUE;
        }
        return mediaInfo;
    }

    public AmazonMusicReceiver() {
        super("com.amazon.mp3");
    }
}
