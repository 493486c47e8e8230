package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * The player apps ("slaves") that bind to the service get a Messenger. A message from a slave
 * with replyTo set registers it under the package in its data ("package"). While slaves are
 * registered, effect switches go to them instead of being applied here.
 */
class SlaveManager(val owner: EQService1, val context: EQService1) {
    /**
     * Each entry is a one-element map from the slave's package, which may be null, to its
     * Messenger.
     */
    val slaves: ArrayList<Map<String?, Messenger>> = ArrayList()
    val receiver: StopReceiver = StopReceiver(0, owner)
    /**
     * Handled on the main looper. A message without replyTo, or from a replyTo already registered,
     * adds nothing.
     */
    val messenger: Messenger = Messenger(Handler(Looper.getMainLooper()) { message ->
        val replyTo = message.replyTo
        if (replyTo != null && slaves.none { it.values.first() == replyTo }) {
            slaves.add(mapOf(message.data?.getString("package") to replyTo))
        }
        true
    })

    init {
        // From API 33 the export flag is passed. EXPORTED lets the broadcasts of other apps
        // arrive.
        val filter = IntentFilter("fenvaro.equalizer.service.stop")
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    /** Sends the switch (what = type, arg1 = 1 on) to every slave; false when none took it. */
    fun dispatchToSlaves(type: Int, data: Bundle?, enable: Boolean): Boolean {
        var sent = false
        // Iterates a copy, so a slave can be removed inside the loop.
        for (slave in ArrayList(slaves)) {
            // Each slave gets its own Message, and all of them share the same data Bundle.
            val message = Message.obtain(null, type, if (enable) 1 else 0, 0)
            if (data != null) message.data = data
            try {
                slave.values.first().send(message)
                sent = true
            } catch (e: RemoteException) {
                slaves.remove(slave)
            }
        }
        return sent
    }
}
