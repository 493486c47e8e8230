package com.fenvaro.baseeffect.receiver.other;

import unnamed.ActionReceiver;

public class RdioMusicReceiver extends ActionReceiver {

    public RdioMusicReceiver() {
        super("com.rdio.android");
        // The three key overrides are set after the super call, so they replace whatever the base
        // constructor assigned.
        trackKey = "track";
        artistKey = "artist";
        playingKey = "isPlaying";
    }
}
