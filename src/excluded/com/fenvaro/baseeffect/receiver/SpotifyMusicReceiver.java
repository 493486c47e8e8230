package com.fenvaro.baseeffect.receiver;

import unnamed.ActionReceiver;

/**
 * Listens for broadcasts from the package named in the constructor, using the base class's default
 * parsing.
 */
public final class SpotifyMusicReceiver extends ActionReceiver {
    public SpotifyMusicReceiver() {
        super("com.spotify.music");
    }
}
