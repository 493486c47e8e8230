package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * The equalizer's on/off status as last told to the music players: the answer to their
 * `ask.com.kuxun.equalizer.eq.status` query is the same action without the "ask." prefix.
 */
class StatusHolder {
    /**
     * Null until the first send, then the last status sent, even if that broadcast threw.
     */
    var value: Boolean? = null

    fun sendStatus(context: Context, status: Boolean) {
        Log.v("EqAndPlayer", "sendStatus_status=$status")
        send(context, status)
    }

    /**
     * bundle_pgk carries this app's package, so receivers can tell who sent it.
     */
    fun send(context: Context, status: Boolean) {
        value = status
        try {
            context.sendBroadcast(
                Intent("com.kuxun.equalizer.eq.status")
                    .putExtra("bundle_pgk", context.packageName)
                    .putExtra("status", status)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val instance = StatusHolder()
    }
}
