package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import net.fenvaro.eq.bassbooster.service.MyIEqualizerService
import java.util.WeakHashMap

/**
 * MainActivity's connection to EQService1. The service runs in the app's process, so the binder
 * is the service's own EqualizerStub. Once connected, the screen's first-focus checks run again
 * and the pages learn that the host is ready.
 */
class EqServiceConnection : ServiceConnection {
    /** The main screen's kind-0 receiver; it holds the activity. */
    var state: EqualizerActionReceiver? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Without a receiver holding an activity, the connection is ignored.
        val activity = state?.activity ?: return
        // queryLocalInterface only returns an object inside the same process; otherwise service
        // becomes null.
        activity.service = binder?.queryLocalInterface(MyIEqualizerService.DESCRIPTOR) as MyIEqualizerService?
        activity.needsRefresh = true
        activity.initServicesAndCheck()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Cleared so the screens stop calling a service that is gone.
        state?.activity?.service = null
    }
}

/** The bound connections by the context that bound them, for ServiceToken.unbind. */
object ConnectionRegistry {
    @JvmField
    val connections = WeakHashMap<Context, ServiceConnection>()
}

/** What MainActivity keeps of its bind to EQService1; unbind() ends it. */
class ServiceToken(val context: Context) {
    fun unbind() {
        // Removing first makes a second unbind return early.
        val connection = ConnectionRegistry.connections.remove(context) ?: return
        try {
            context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
