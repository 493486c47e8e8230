/*
 * Checks how music-player broadcasts become the app's single track broadcast. Each receiver reads
 * one player's extras Bundle into a TrackInfo, or null when the broadcast should be dropped, and
 * the app then sends the result as the "music" extra under an action made of its package name and
 * a fixed suffix. The @Before listener collects those TrackInfo objects in received, and
 * awaitTrack drains them. Some receivers keep state between bundles, so the order of parseBundle
 * calls within a test matters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fenvaro.baseeffect.receiver.fenvaro.MusicPlayer1Receiver;
import com.fenvaro.baseeffect.receiver.other.AmazonMusicReceiver;
import com.fenvaro.baseeffect.receiver.other.RdioMusicReceiver;
import com.fenvaro.baseeffect.receiver.unique.HonorMusicReceiver;
import com.fenvaro.baseeffect.receiver.unique.HtcMusicReceiver;
import com.fenvaro.eqlibrary.receiver.other.SamsungMusicReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerReceiversTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the listener on the main looper and emptied by awaitTrack after each check.
     */
    private final List<TrackInfo> received = new ArrayList<>();

    @Before
    public void listenForTrackBroadcast() {
        // Registered as not exported, because only the app's own track broadcast, with its
        // package-prefixed action, should arrive here.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add((TrackInfo) intent.getSerializableExtra("music"));
            }
        }, new IntentFilter(context.getPackageName() + "net.fenvaro.eq.receive.action"), Context.RECEIVER_NOT_EXPORTED);
    }

    private TrackInfo awaitTrack() throws InterruptedException {
        // Robolectric also hands implicit broadcasts to the manifest's receivers, which a device
        // from API 26 on does not: wait until the copies stop coming, they must be alike
        int quiet = 0;
        // Runs up to 250 rounds of 20 ms, about five seconds, and ends once at least one track has
        // arrived and ten rounds in a row, about 200 ms, brought no new copy.
        for (int i = 0; i < 250 && (received.isEmpty() || quiet < 10); i++) {
            int before = received.size();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            quiet = received.size() == before ? quiet + 1 : 0;
        }
        assertFalse(received.isEmpty());
        TrackInfo first = received.get(0);
        for (TrackInfo copy : received) {
            assertEquals(first.title, copy.title);
        }
        // Clears the list so the next awaitTrack sees only the next broadcast.
        received.clear();
        return first;
    }

    /**
     * Takes alternating keys and values: a Boolean becomes putBoolean, an Integer putInt, and
     * anything else is cast to String. For example, ("track", "T", "playing", true) gives a string
     * track and a boolean playing. An odd count throws at keyValues[i + 1].
     */
    private static Bundle bundle(Object... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            if (value instanceof Boolean) bundle.putBoolean((String) keyValues[i], (Boolean) value);
            else if (value instanceof Integer) bundle.putInt((String) keyValues[i], (Integer) value);
            else bundle.putString((String) keyValues[i], (String) value);
        }
        return bundle;
    }

    @Test
    public void playerBroadcastsReachTheAppAsOneTrackBroadcast() throws Exception {
        // receivers and actions are parallel arrays, and each entry of actions is a String[]
        // holding that receiver's actions.
        ReceiverGroups groups = new ReceiverGroups(1);
        for (int i = 0; i < groups.receivers.length; i++) {
            IntentFilter filter = new IntentFilter();
            for (String action : (String[]) groups.actions[i]) filter.addAction(action);
            // Registered as exported because player broadcasts come from other apps.
            context.registerReceiver((BroadcastReceiver) groups.receivers[i], filter, Context.RECEIVER_EXPORTED);
        }
        // Spotify's own form: its action names and key set, with "playstate"
        context.sendBroadcast(new Intent("com.spotify.music.playbackstatechanged").putExtras(bundle(
                "duration", "1", "playstate", true, "artist", "Queen", "length", "1", "albumId", "7", "playing", true,
                "playbackPosition", "0", "id", "3", "album", "A", "track", "Bohemian", "position", "0")));
        TrackInfo spotify = awaitTrack();
        assertEquals("Bohemian", spotify.title);
        assertEquals("Queen", spotify.artist);
        assertTrue(spotify.playing);
        // The package is taken from the recognised key set, not from the intent's sender.
        assertEquals("com.spotify.music", spotify.packageName);

        // the stock player, declared in the manifest
        context.sendBroadcast(new Intent("com.android.music.metachanged").putExtras(bundle("track", "Song", "artist", "", "playing", false)));
        TrackInfo stock = awaitTrack();
        assertEquals("Song", stock.title);
        // An empty artist is replaced with the "unknow" placeholder.
        assertEquals("unknow", stock.artist);
        // A paused broadcast that carries a track is still passed on.
        assertFalse(stock.playing);
        assertEquals("com.android.music", stock.packageName);
    }

    @Test
    public void eachReceiverReadsItsOwnKeys() {
        Bundle plain = bundle("track", "T", "artist", "A", "playing", true);
        assertTrue(new MusicPlayer1Receiver().parseBundle(plain).playing);
        assertTrue(new SamsungMusicReceiver().parseBundle(plain).playing);
        // This receiver reads "isplaying", so the plain "playing" key leaves it false.
        assertFalse(new HtcMusicReceiver().parseBundle(plain).playing);
        assertTrue(new HtcMusicReceiver().parseBundle(bundle("track", "T", "isplaying", true)).playing);
        // The key's case differs between receivers: "isplaying" here and "isPlaying" for the next
        // two.
        assertTrue(new HonorMusicReceiver().parseBundle(bundle("track", "T", "isPlaying", true)).playing);
        TrackInfo rdio = new RdioMusicReceiver().parseBundle(bundle("track", "T", "artist", "A", "isPlaying", true));
        // This receiver fills in a fixed package name itself.
        assertEquals("com.rdio.android", rdio.packageName);
        assertTrue(rdio.playing);
    }

    @Test
    public void amazonReadsItsOwnKeysAndPreviousPlayState() {
        AmazonMusicReceiver amazon = new AmazonMusicReceiver();
        // Uses namespaced keys, and a previous_playstate of 3 means not playing; without that key
        // the track counts as playing.
        TrackInfo paused = amazon.parseBundle(bundle("com.amazon.mp3.track", "T", "com.amazon.mp3.artist", "A", "previous_playstate", 3));
        assertEquals("T", paused.title);
        assertEquals("A", paused.artist);
        assertFalse(paused.playing);
        assertTrue(amazon.parseBundle(bundle("com.amazon.mp3.track", "T")).playing);
    }

    @Test
    public void knownKeySetsOfOtherPlayers() {
        // One receiver tells several players apart by key set alone, and the same instance is
        // reused because it caches names between calls.
        MusicPlayer1Receiver receiver = new MusicPlayer1Receiver();
        // Samsung: a paused broadcast without a track is dropped, one with a track is kept
        assertNull(receiver.parseBundle(bundle("artist", "A", "playing", false, "id", "1", "position", "0", "trackLength", "9")));
        // SoundCloud: names first (no result), then the play state carries the cached names
        assertNull(receiver.parseBundle(bundle("duration", "1", "artist", "A", "id", "1", "track", "T")));
        // A bundle holding only the play state gets title T and its package from the names cached
        // by the null-returning call before it.
        TrackInfo soundCloud = receiver.parseBundle(bundle("playing", true));
        assertEquals("T", soundCloud.title);
        assertEquals("com.soundcloud.android", soundCloud.packageName);
        // Spotify's second form has no "playstate": "playing" tells that it plays
        TrackInfo spotify = receiver.parseBundle(bundle("duration", "1", "artist", "A", "length", "1", "albumId", "7",
                "playing", true, "playbackPosition", "0", "id", "3", "album", "B", "track", "T", "position", "0"));
        assertEquals("com.spotify.music", spotify.packageName);
        assertTrue(spotify.playing);
        // Google Music: paused broadcasts are dropped
        assertNull(receiver.parseBundle(bundle("duration", "1", "artist", "A", "playing", false, "album", "B",
                "track", "T", "playerState", "0", "position", "0")));
    }

    @Test
    public void broadcastWithoutTrackGivesNoTrackBroadcast() {
        MusicPlayer1Receiver receiver = new MusicPlayer1Receiver();
        // invoke runs the task directly on the test thread: once with no extras, then with a
        // paused form that parses to null.
        new MusicBroadcastTask(new Intent("multiPlayback.musicplayer.metachanged"), receiver, context, null).invoke(null, null);
        new MusicBroadcastTask(new Intent("x").putExtras(bundle("duration", "1", "artist", "A", "playing", false, "album", "B",
                "track", "T", "playerState", "0", "position", "0")), receiver, context, null).invoke(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, nothing has arrived, so neither input produced a track broadcast.
        assertTrue(received.isEmpty());
    }
}
