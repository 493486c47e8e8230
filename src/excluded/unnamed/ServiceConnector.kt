package unnamed

import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * 启动并绑定EQ服务，初始化主界面状态与菜单
 */
internal suspend fun serviceConnector(
    mainActivity: MainActivity,
    preferences: SharedPreferences,
) {
    // Nothing is started or bound for an activity that is going away.
    if (mainActivity.isFinishing || mainActivity.isDestroyed) return
    mainActivity.disposable = try {
        (mainActivity.parent ?: mainActivity).let {
            val serviceContext = ContextWrapper(it).also {
                it.startService(Intent(it, EQService1::class.java))
            }
            EqServiceConnection().run {
                mainActivity.startupTask.let {
                    state = it
                }
                // Flags 0 omit BIND_AUTO_CREATE, so the service comes from the startService call
                // above.
                if (serviceContext.bindService(
                        Intent(serviceContext, EQService1::class.java),
                        this,
                        0
                    )
                ) {
                    // The connection is registered under the same wrapper context that was bound.
                    ConnectionRegistry.connections.put(serviceContext, this)
                    ServiceBinding(11).apply {
                        context = serviceContext
                    }
                } else {
                    null
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    // A failed bind or any exception leaves disposable null, which shows a long error toast and
    // finishes the activity.
    if (mainActivity.disposable == null) {
        Toast.makeText(
            mainActivity,
            StringIds.app_error,
            1
        ).show()
        mainActivity.finish()
    }
    mainActivity.applyTheme()

    val serviceConnected = BooleanHolder()
    // Service setup runs off the main thread; serviceConnected is only read after it returns.
    withContext(Dispatchers.Default) {
        serviceInitCoroutine(mainActivity, preferences, serviceConnected)
    }

    if (serviceConnected.value) {
        mainActivity.updatePlayState(true)
        mainActivity.binding.run {
            this.playingView.visibility = View.GONE
            idleView.visibility = View.VISIBLE
        }
        // With autoRefresh on, button mode follows whether music is playing; otherwise mode 1 is
        // always used.
        if (mainActivity.autoRefresh) {
            if (mainActivity.audioManager?.isMusicActive == true) {
                mainActivity.bindButtonListeners(1)
            } else {
                mainActivity.bindButtonListeners(0)
            }
        } else {
            mainActivity.bindButtonListeners(1)
        }
    } else {
        mainActivity.bindButtonListeners(0)
        mainActivity.updatePlayState(false)
    }

    CoreUtils.applyMarqueeSettings(
        mainActivity,
        mainActivity.binding.marqueeView,
        serviceConnected.value
    )
    BackStackTransaction(mainActivity.supportFragmentManager).also { transaction ->
        mainActivity.fragment = MainMenuFragment()
        mainActivity.fragment?.let { menuFragment ->
            try {
                val menuLayout = ViewIds.menuLayout
                // A zero container id is rejected before the fragment is added.
                if (menuLayout == 0) {
                    throw IllegalArgumentException("Must use non-zero containerViewId")
                }
                transaction.addOp(menuLayout, menuFragment, "MenuFragment", 2)
                transaction.commit(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    mainActivity.binding.placeholderView.visibility = View.GONE
}
