package unnamed;

import com.fenvaro.baseeffect.receiver.SpotifyMusicReceiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer11Receiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer12Receiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer15Receiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer16Receiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer1Receiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer2Receiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer5ProReceiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer5Receiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer7Receiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer8ProReceiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer8Receiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer9NewReceiver;
import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer9Receiver;
import com.fenvaro.baseeffect.receiver.other.AmazonMusicReceiver;
import com.fenvaro.baseeffect.receiver.other.RdioMusicReceiver;
import com.fenvaro.baseeffect.receiver.unique.BanQuSamsungReceiver;
import com.fenvaro.baseeffect.receiver.unique.HonorMusicReceiver;
import com.fenvaro.baseeffect.receiver.unique.HtcMusicReceiver;
import com.fenvaro.baseeffect.receiver.unique.JrtstudioMusicReceiver;
import com.fenvaro.baseeffect.receiver.unique.MIUIMusicReceiver;
import com.fenvaro.baseeffect.receiver.unique.MusixmatchReceiver;
import com.fenvaro.baseeffect.receiver.unique.PlayerProReceiver;

/**
 * Kind 1: the player receivers that the service registers, with actions[i] the broadcast actions
 * of receivers[i] (the player's meta-changed and play-state-changed actions).
 */
public final class ReceiverGroups {
    /**
     * Packages of the player apps that bind to the service for its Messenger (SlaveManager): the
     * maker's own players, those of the 13 receivers in com.fenvaro.baseeffect.receiver.fenvaro.
     */
    public static final String[] SLAVE_PACKAGES = {
            "multiPlayback.musicplayer", "music.player.material.design.visualizer.equalizer.bass.boost",
            "equalizer.music.player.bassboost", "com.nimblesoft.equalizerplayer", "podmusic.player.equalizer.bassbooster",
            "kx.music.equalizer.player", "kx.music.equalizer.player.pro", "music.player.equalizer.bass.boost",
            "musicplayer.eq.mp3player", "audioplayer.musicplayer.bassboost", "musicplayer.audio",
            "musicplayer.theme.bass.equalizer", "media.musicplayer.audioplayer.videoplayer"};

    public final int kind;
    public Object[] receivers;
    public Object[] actions;

    public ReceiverGroups(int kind) {
        this.kind = kind;
        if (kind == 1) {
            MediaMetadataReceiver[] players = {
                    new SpotifyMusicReceiver(), new AmazonMusicReceiver(), new RdioMusicReceiver(),
                    new MusicPlayer1Receiver(), new MusicPlayer2Receiver(), new MusicPlayer5Receiver(),
                    new MusicPlayer5ProReceiver(), new MusicPlayer7Receiver(), new MusicPlayer8Receiver(),
                    new MusicPlayer8ProReceiver(), new MusicPlayer9Receiver(), new MusicPlayer9NewReceiver(),
                    new MusicPlayer11Receiver(), new MusicPlayer12Receiver(), new MusicPlayer15Receiver(),
                    new MusicPlayer16Receiver(), new BanQuSamsungReceiver(), new HonorMusicReceiver(),
                    new HtcMusicReceiver(), new JrtstudioMusicReceiver(), new MIUIMusicReceiver(),
                    new MusixmatchReceiver(), new PlayerProReceiver()};
            receivers = players;
            actions = new Object[players.length];
            for (int i = 0; i < players.length; i++) {
                actions[i] = actionsOf(players[i].packageName);
            }
        }
    }

    /** Spotify names its actions in its own way; the other players use the stock player's. */
    public static String[] actionsOf(String packageName) {
        if ("com.spotify.music".equals(packageName)) {
            return new String[]{packageName + ".metadatachanged", packageName + ".playbackstatechanged"};
        }
        return new String[]{packageName + ".metachanged", packageName + ".playstatechanged"};
    }
}
