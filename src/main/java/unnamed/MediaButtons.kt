/*
 * Sends play/pause, previous and next as media key presses through AudioManager, which passes them
 * on to the active media player.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.view.KeyEvent

/** The older screens' transport buttons: media keys to the playing player. */
class MediaButtons {
    object NavigationActions {
        @JvmStatic
        fun playPause(context: Context) = press(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)

        @JvmStatic
        fun previous(context: Context) = press(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS)

        @JvmStatic
        fun next(context: Context) = press(context, KeyEvent.KEYCODE_MEDIA_NEXT)

        private fun press(context: Context, keyCode: Int) {
            // Nothing is sent when the AudioManager service is unavailable.
            val audioManager = context.getSystemService(AudioManager::class.java) ?: return
            val time = SystemClock.uptimeMillis()
            // A full press needs a down event and then an up event. Both use one timestamp, so the
            // press has no held duration.
            audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0))
            audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_UP, keyCode, 0))
        }
    }
}
