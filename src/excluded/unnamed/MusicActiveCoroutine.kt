/*
 * Checks whether the audio manager reports active music and runs the matching work on the main
 * dispatcher; a null manager counts as stopped.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun musicActiveCoroutine(audioManager: AudioManager?, context: Context) {
    if (audioManager != null && audioManager.isMusicActive) {
        withContext(Dispatchers.Main) {
            musicPlayingWork(context)
        }
    } else {
        withContext(Dispatchers.Main) {
            musicStoppedWork(context)
        }
    }
}
