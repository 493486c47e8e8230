/*
 * Broadcast receiver base that turns media playback broadcasts into TrackInfo records. onReceive
 * hands each non-null intent, with its context, to a coroutine task on the default dispatcher, and
 * parseBundle reads a broadcast's extras. parseBundle recognises the sender by joining the
 * bundle's key names into one string and comparing it with fixed key signatures, each with its own
 * rules and a fixed package name. Empty or unmatched bundles use the generic keys and the
 * constructor's packageName. trackName and artistName persist between calls and carry names from
 * one broadcast to a later one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public abstract class MediaMetadataReceiver extends BroadcastReceiver {
    public String trackName;
    public String artistName;
    public String trackKey;
    public String artistKey;
    public String playingKey;
    public String idKey;
    public String packageName;

    /**
     * The key fields name the extras that parseBundle reads; the cached names default to "unknow"
     * until a broadcast sets them.
     */
    public MediaMetadataReceiver(@NonNull String packageName) {
        trackName = "unknow";
        artistName = "unknow";
        trackKey = "track";
        artistKey = "artist";
        playingKey = "playing";
        idKey = "id";
        this.packageName = packageName;
    }

    @Nullable
    public TrackInfo parseBundle(Bundle bundle) {
        try {
            // The class loader is set before keySet, which unparcels the extras; a bad parcel
            // throws and ends in the null return.
            bundle.setClassLoader(MediaMetadataReceiver.this.getClass().getClassLoader());
            if (!bundle.keySet().isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                // Key order follows the bundle's keySet iteration, so a signature matches only
                // that exact order and set of keys; any extra or missing key falls through to the
                // generic path.
                for (String s : bundle.keySet()) {
                    stringBuilder.append(s);
                }
                Log.v("TAGF", "---->" + stringBuilder);

                if ("artistplayingidpositiontrackLength".equals(stringBuilder.toString()) || "artistalbumIdplayingidalbumtrackvi_directionlistPositionmediaCount".equals(stringBuilder.toString())) {
                    Log.v("TAGF", "三星音乐播放器的廣播");
                    boolean playing = bundle.getBoolean(playingKey);
                    String track = bundle.getString(trackKey);
                    // Here a null result needs both a missing track and a false playing flag, so a
                    // playing broadcast without a track still yields a record with a null title.
                    if (track == null && !playing) {
                        return null;
                    }
                    String artist = bundle.getString(artistKey);
                    String id = bundle.getString("id");
                    TrackInfo trackInfo = new TrackInfo();
                    // A null value stays null and an empty one becomes "unknow", e.g. track ""
                    // gives title "unknow".
                    trackInfo.title = track != null ? track.equals("") ? "unknow" : track : null;
                    trackInfo.artist = artist != null ? artist.equals("") ? "unknow" : artist : null;
                    trackInfo.playing = playing;
                    trackInfo.id = id;
                    trackInfo.packageName = "com.samsung.android.app.music.chn";
                    return trackInfo;
                }

                if ("durationartistplayingalbumtrackplayerStateposition".equals(stringBuilder.toString()) || "durationcurrentContainerNameartistdomainsongIdcurrentContainerTypeValuecurrentContainerIdplayingcurrentContainerExtDataalbumtrackisCurrentTrackFullyBufferedpositioncurrentContainerExtIdtrackMetajamIdListPosition".equals(stringBuilder.toString())) {
                    Log.v("TAGF", "Google音乐播放器的廣播");
                    boolean playing = bundle.getBoolean(playingKey);
                    // This signature reports only active playback; a false or missing playing flag
                    // returns null.
                    if (!playing) return null;
                    String track = bundle.getString(trackKey);
                    String artist = bundle.getString(artistKey);
                    TrackInfo trackInfo = new TrackInfo();
                    trackInfo.title = track != null ? track.equals("") ? "unknow" : track : null;
                    trackInfo.artist = artist != null ? artist.equals("") ? "unknow" : artist : null;
                    trackInfo.playing = playing;
                    trackInfo.packageName = "com.google.android.music";
                    return trackInfo;
                }

                if ("durationplaystateartistlengthalbumIdplayingplaybackPositionidalbumtrackposition".equals(stringBuilder.toString()) || "durationartistlengthalbumIdplayingplaybackPositionidalbumtrackposition".equals(stringBuilder.toString())) {
                    Log.v("TAGF", "Spotify音乐播放器的廣播");
                    // Reads "playstate" when present, otherwise playingKey, since the second
                    // signature has no "playstate" key.
                    boolean playing = bundle.containsKey("playstate") ? bundle.getBoolean("playstate") : bundle.getBoolean(playingKey);
                    if (!playing) return null;
                    String track = bundle.getString(trackKey);
                    String artist = bundle.getString(artistKey);
                    TrackInfo trackInfo = new TrackInfo();
                    trackInfo.title = track != null ? track.equals("") ? "unknow" : track : null;
                    trackInfo.artist = artist != null ? artist.equals("") ? "unknow" : artist : null;
                    trackInfo.playing = playing;
                    trackInfo.packageName = "com.spotify.music";
                    return trackInfo;
                }

                if ("playing".equals(stringBuilder.toString()) || "durationartistidtrack".equals(stringBuilder.toString())) {
                    Log.v("TAGF", "SoundCloud音乐播放器的廣播");
                    String track = bundle.getString(trackKey);
                    String artist = bundle.getString(artistKey);
                    // For this signature, metadata and playing state arrive in separate
                    // broadcasts: names are cached and null is returned, then a later playing
                    // broadcast reports them. E.g. track "A" with no artist caches "A" and
                    // "unknow", and a following playing-only bundle returns that pair.
                    if (track != null || artist != null) {
                        trackName = track == null ? "unknow" : track;
                        artistName = artist == null ? "unknow" : artist;
                        return null;
                    }
                    boolean playing = bundle.getBoolean(playingKey);
                    if (!playing) return null;
                    TrackInfo trackInfo = new TrackInfo();
                    trackInfo.title = trackName;
                    trackInfo.artist = artistName;
                    trackInfo.playing = playing;
                    trackInfo.packageName = "com.soundcloud.android";
                    return trackInfo;
                }

                if ("durationartistplayingidalbumtrackpositionListSize".equals(stringBuilder.toString())) {
                    Log.v("TAGF", "QQ音乐播放器的廣播");
                    String track = bundle.getString(trackKey);
                    String artist = bundle.getString(artistKey);
                    TrackInfo trackInfo = new TrackInfo();
                    trackInfo.title = track != null ? track.equals("") ? "unknow" : track : null;
                    trackInfo.artist = artist != null ? artist.equals("") ? "unknow" : artist : null;
                    // No playing flag is read for this signature; the record is always marked
                    // playing.
                    trackInfo.playing = Boolean.TRUE;
                    trackInfo.packageName = "com.tencent.qqmusic";
                    return trackInfo;
                }
            }

            // Generic path, also taken for an empty bundle; missing booleans read as false.
            String track = bundle.getString(trackKey);
            String artist = bundle.getString(artistKey);
            boolean playing = bundle.getBoolean(playingKey);
            TrackInfo trackInfo = new TrackInfo();
            trackInfo.title = track != null ? track.equals("") ? "unknow" : track : null;
            trackInfo.artist = artist != null ? artist.equals("") ? "unknow" : artist : null;
            trackInfo.playing = playing;
            trackInfo.packageName = packageName;
            return trackInfo;
        } catch (BadParcelableException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A null context or intent is ignored; each broadcast launches its task in a new scope,
        // and launch failures are only printed.
        if (context != null && intent != null) {
            try {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MusicBroadcastTask(intent, this, context, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaves every field null, including the key names and cached names that the other constructor
     * sets.
     */
    public MediaMetadataReceiver() {}
}
