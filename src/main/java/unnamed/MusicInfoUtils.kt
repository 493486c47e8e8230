package unnamed

import android.content.Intent
import android.widget.TextView

/** The older screens' track row: title and artist from the service's track broadcast. */
class MusicInfoUtils {
    object MusicInfoReader {
        /** Shows the broadcast's track and artist and returns them. */
        @JvmStatic
        fun readTrackInfo(intent: Intent, trackView: TextView, artistView: TextView): Array<String> {
            val info = arrayOf(intent.getStringExtra("track") ?: "", intent.getStringExtra("artist") ?: "")
            showTrackInfo(trackView, info[0], artistView, info[1])
            return info
        }

        /** A track with a title. */
        @JvmStatic
        fun isValid(info: Array<String>?): Boolean = info != null && info.isNotEmpty() && info[0].isNotBlank()

        @JvmStatic
        fun clearTrackInfo(trackView: TextView, artistView: TextView) = showTrackInfo(trackView, "", artistView, "")

        @JvmStatic
        fun showTrackInfo(trackView: TextView, track: String?, artistView: TextView, artist: String?) {
            trackView.text = track ?: ""
            artistView.text = artist ?: ""
        }

        /** "title - artist" of a valid track, else the previous text. */
        @JvmStatic
        fun buildTrackInfo(info: Array<String>, previous: String): String =
            if (isValid(info)) info[0] + " - " + info[1] else previous
    }
}
