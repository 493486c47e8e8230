package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * Another equalizer app announces its start with `fenvaro.equalizer.service.stop` and its package
 * in `bundle_pgk`. Kind 0 (the slave manager's) drops the bound players; kind 1 (the service's)
 * stops the service. The app's own announcement is ignored.
 */
class StopReceiver(val kind: Int, val service: EQService1) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pkg = intent.getStringExtra("bundle_pgk")
        // A broadcast without a package, or from this app, changes nothing.
        if (pkg == null || pkg == context.packageName) return
        LogUtils.info("stop by $pkg")
        // Kind 0 only forgets the players, and the service keeps running.
        if (kind == 0) {
            service.slaveManager.slaves.clear()
        } else {
            // The notification is removed before stopSelf.
            service.cancelNotification()
            service.stopSelf()
        }
    }
}
