package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity

suspend fun adLoadCoroutine(activity: MainActivity) {
    val resultRef = ValueHolder()
    // The block fills resultRef off the main thread; the visualizer is set only after it returns.
    withContext(Dispatchers.IO) {
        adLoadBlock(resultRef, activity)
    }
    activity.setVisualizerEnabled(resultRef.value)
}
