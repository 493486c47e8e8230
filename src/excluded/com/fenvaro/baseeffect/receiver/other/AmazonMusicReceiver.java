package com.fenvaro.baseeffect.receiver.other;

import android.os.Bundle;
import android.util.Log;

import unnamed.ActionReceiver;
import unnamed.MediaMetadata;

public class AmazonMusicReceiver extends ActionReceiver {
    @Override
    public final MediaMetadata parse(final Bundle bundle) {
        // Logged at error level on every broadcast, so this shows even when lower log levels are
        // filtered out.
        Log.e("Amazon Music", "Will read data from intent");
        MediaMetadata mediaInfo = new MediaMetadata();
        mediaInfo.artist = bundle.getString("com.amazon.mp3.artist");
        mediaInfo.track = bundle.getString("com.amazon.mp3.track");
        // Only a previous play state of 3 marks the track as paused; any other value, including a
        // missing key read as 0, counts as playing.
        final int extra = bundle.getInt("previous_playstate");
        if (extra == 3) {
            mediaInfo.isPlay = Boolean.FALSE;
        } else {
            mediaInfo.isPlay = Boolean.TRUE;
        }
        return mediaInfo;
    }

    public AmazonMusicReceiver() {
        super("com.amazon.mp3");
    }
}
