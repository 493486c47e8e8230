package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the track broadcast that MusicBroadcastTask sends inside the app, keeps the track in
 * SongInfo and passes it on to the screens as `<pkg>net.fenvaro.eq.receive.action.child`, with
 * the extras that ViewUtils.updateTrackInfo reads. A player asking for the equalizer status
 * gets it from StatusHolder.
 */
class SongInfoReceiver(val songInfo: SongInfo) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A status query carries no track, so it is answered and nothing is forwarded.
        if ("ask.com.kuxun.equalizer.eq.status" == intent.action) {
            StatusHolder.instance.send(context, songInfo.playerSettings.eqEnabled)
            return
        }
        // A missing extra, or one of another type, counts as no track.
        val track = intent.getSerializableExtra("music") as? TrackInfo
        // The package name and the suffix are joined directly, and setPackage keeps the broadcast
        // inside the app.
        val child = Intent(context.packageName + "net.fenvaro.eq.receive.action.child").setPackage(context.packageName)
        if (track == null) {
            child.putExtra("isMusicNull", true)
        } else {
            // Missing title and package are kept as empty, and a missing artist as "unknow". The
            // forwarded extras carry the raw values, nulls included.
            songInfo.trackName = track.title ?: ""
            songInfo.artistName = track.artist ?: "unknow"
            songInfo.packageName = track.packageName ?: ""
            child.putExtra("currentPackageName", songInfo.packageName)
                .putExtra("isMusicNull", false)
                .putExtra("name", track.title)
                .putExtra("artist", track.artist)
                .putExtra("isStatePlayer", track.playing)
        }
        context.sendBroadcast(child)
    }
}
