/*
 * Starts and binds the equalizer service for the main screen, then sets up play state, buttons,
 * marquee and the menu fragment. serviceConnector moves to a background dispatcher only for
 * serviceInitCoroutine. Its answer, whether music is playing, picks the play state and button
 * mode.
 */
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
    // Nothing is started or bound for an activity that is already going away.
    if (mainActivity.isFinishing || mainActivity.isDestroyed) return
    mainActivity.disposable = try {
        (mainActivity.parent ?: mainActivity).let {
            val serviceContext = ContextWrapper(it).also {
                it.startService(Intent(it, EQService1::class.java))
            }
            EqServiceConnection().run {
                mainActivity.startupTask.let {
                    // The startup task is handed to the connection before binding, so it is in
                    // place when the connection is called back.
                    state = it
                }
                // Flags 0 means no auto-create, so the binding relies on the startService call
                // above.
                if (serviceContext.bindService(
                        Intent(serviceContext, EQService1::class.java),
                        this,
                        0
                    )
                ) {
                    // A successful bind is registered under the wrapper and wrapped in a
                    // ServiceToken. A failed bind or any exception leaves disposable null.
                    ConnectionRegistry.connections.put(serviceContext, this)
                    ServiceToken(serviceContext)
                } else {
                    null
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (mainActivity.disposable == null) {
        Toast.makeText(
            mainActivity,
            StringResourceIds.app_error,
            1
        ).show()
        mainActivity.finish()
    }
    mainActivity.applyTheme()

    val serviceConnected = withContext(Dispatchers.Default) {
        serviceInitCoroutine(mainActivity, preferences)
    }

    if (serviceConnected) {
        mainActivity.updatePlayState(true)
        mainActivity.binding.run {
            this.playingView.visibility = View.GONE
            idleView.visibility = View.VISIBLE
        }
        // With autoRefresh, playback is checked again here, since it may have changed during the
        // background step.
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
        serviceConnected
    )
    mainActivity.supportFragmentManager.beginTransaction().also { transaction ->
        mainActivity.fragment = MainMenuFragment()
        mainActivity.fragment?.let { menuFragment ->
            try {
                val menuLayout = ViewIds.menuLayout
                // A zero container id is rejected before add, and any failure in adding or
                // committing is only printed.
                if (menuLayout == 0) {
                    throw IllegalArgumentException("Must use non-zero containerViewId")
                }
                transaction.add(menuLayout, menuFragment, "MenuFragment")
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    mainActivity.binding.placeholderView.visibility = View.GONE
}

/**
 * Off the main thread once the service is started: the vibration setting is read, the screen is
 * marked for its first-focus checks, and the answer is whether music is playing.
 */
internal fun serviceInitCoroutine(mainActivity: MainActivity, preferences: SharedPreferences): Boolean {
    // Vibration defaults to on when the key is missing, and a null audio manager counts as not
    // playing.
    mainActivity.vibrateOnTouch = preferences.getBoolean("enable_vibration", true)
    mainActivity.needsRefresh = true
    return mainActivity.audioManager?.isMusicActive == true
}
