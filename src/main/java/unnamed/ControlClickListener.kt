package unnamed

import android.media.AudioManager
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import net.fenvaro.eq.bassbooster.activity.MainActivity

/**
 * The play bar's buttons. Mode 1, 2 and 3 send play/pause, previous and next to the playing
 * player as media keys; mode 0 (no player known) opens a music player instead.
 */
class ControlClickListener(val activity: MainActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every press vibrates, including mode 0, which opens a player.
        activity.vibrateTap()
        val keyCode = when (mode) {
            1 -> KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
            2 -> KeyEvent.KEYCODE_MEDIA_PREVIOUS
            3 -> KeyEvent.KEYCODE_MEDIA_NEXT
            else -> {
                // With no launcher, mode 0 does nothing.
                activity.playerLauncher?.openPlayer()
                return
            }
        }
        // Uses the cached manager and falls back to the system service; with neither, the press is
        // dropped.
        val audioManager = activity.audioManager ?: activity.getSystemService(AudioManager::class.java) ?: return
        val time = SystemClock.uptimeMillis()
        // A down and an up with the same time form one complete press; the last argument is the
        // repeat count.
        audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0))
        audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_UP, keyCode, 0))
    }
}
