/*
 * Follows the music player for a service. The receiver takes a track broadcast, keeps its title
 * and artist, and passes them on to the screens. When the play state changes, it sets the engine's
 * effects again and broadcasts the new state. init reads whether music is active and, from API 26,
 * registers the player receiver groups; release unregisters them and broadcasts a clear-info
 * action. getReceiver hands out the track receiver, which this class does not register itself.
 */
package unnamed;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

/**
 * The older service's view of the music player: it registers the player receivers (from API 26
 * the manifest ones get no implicit broadcasts), keeps the title, artist and play state of the
 * track they report, passes them on to the screens and sets the effects again when music starts.
 */
public final class EffectController {
    private final Service service;
    private final EqEngine engine;
    private ReceiverGroups players;
    private String title = "";
    private String artist = "";
    private boolean playing;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the action built from this app's package name is handled; anything else returns
            // without changing any state.
            if (!(context.getPackageName() + "net.fenvaro.eq.receive.action").equals(intent.getAction())) {
                return;
            }
            TrackInfo track = (TrackInfo) intent.getSerializableExtra("music");
            if (track == null) {
                return;
            }
            // A null title or artist becomes an empty string, so the getters and the forwarded
            // extras never carry null.
            title = track.title == null ? "" : track.title;
            artist = track.artist == null ? "" : track.artist;
            context.sendBroadcast(new Intent(BroadcastActions.ActionNames.getMetaChangedAction(context))
                    .setPackage(context.getPackageName()).putExtra("track", title).putExtra("artist", artist));
            // Only a change of play state goes on from here; a report that carries new track info
            // but the same state stops after forwarding it.
            if (track.playing != playing) {
                playing = track.playing;
                // setEnabled(true) on an engine that is already on switches the effects again and
                // loads the kept levels back into them, so music that starts gets the current
                // levels; an engine that is off stays off.
                if (playing && engine != null && engine.isEnabled()) {
                    engine.setEnabled(true);
                }
                syncState();
            }
        }
    };

    public EffectController(Service service, EqEngine engine) {
        this.service = service;
        this.engine = engine;
    }

    public void init() {
        // Seeds playing from the audio state, so the first broadcast is compared with what
        // actually plays rather than with false.
        playing = ((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
        // Below API 26 players stays null, which release checks before unregistering.
        if (Build.VERSION.SDK_INT >= 26) {
            players = new ReceiverGroups(1);
            for (int i = 0; i < players.receivers.length; i++) {
                IntentFilter filter = new IntentFilter();
                // actions[i] holds the action strings for receivers[i], so each receiver's filter
                // gets only its own actions.
                for (Object action : (Object[]) players.actions[i]) {
                    filter.addAction((String) action);
                }
                ComponentHelper.registerMetadataReceiver(service, (MediaMetadataReceiver) players.receivers[i], filter);
            }
        }
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    /** Tells the screens and the service's widget animation whether music plays. */
    public void syncState() {
        service.sendBroadcast(new Intent(BroadcastActions.ActionNames.getPlayStateAction(service))
                .setPackage(service.getPackageName()).putExtra("isPlaying", playing));
    }

    public void release() {
        // Setting players to null makes a second release skip unregistering, since
        // unregisterReceiver throws for a receiver that is no longer registered.
        if (players != null) {
            for (Object player : players.receivers) {
                service.unregisterReceiver((BroadcastReceiver) player);
            }
            players = null;
        }
        // Sent even when nothing was registered, so the screens drop any track info they show.
        service.sendBroadcast(new Intent(BroadcastActions.ActionNames.getClearInfoAction(service))
                .setPackage(service.getPackageName()));
    }
}
