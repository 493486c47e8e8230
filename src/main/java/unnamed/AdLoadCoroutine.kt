/*
 * Works out on the IO dispatcher whether the visualizer may run, hands the answer back through a
 * shared holder, then applies it in the caller's context.
 */
package unnamed

import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity

suspend fun adLoadCoroutine(activity: MainActivity) {
    val resultRef = ValueHolder()
    withContext(Dispatchers.IO) {
        adLoadBlock(resultRef, activity)
    }
    // The holder is read only after withContext returns, so the IO block has already written it.
    activity.setVisualizerEnabled(resultRef.value as Boolean)
}

/** Whether the visualizer may run: RECORD_AUDIO is granted and music is playing. */
internal fun adLoadBlock(resultRef: ValueHolder, activity: MainActivity) {
    resultRef.value = ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0
        && activity.audioManager?.isMusicActive == true
}
