/*
 * Hands the base receiver Spotify's package name and the label "Spotify".
 */
package com.fenvaro.eqlibrary.receiver

/**
 * Spotify
 */
class SpotifyMusicReceiver : AbstractMusicReceiver(SPOTIFY_PACKAGE, "Spotify") {

    companion object {
        private const val SPOTIFY_PACKAGE = "com.spotify.music"
    }
}
