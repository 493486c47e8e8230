package unnamed

import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity

/**
 * Pushes a custom level to the player service, then, when enabled, maps the current bands back to
 * a stored preset on the main thread.
 */
internal suspend fun presetSyncCoroutine(
    fragment: EqualizerFragment,
    index: Int,
    frequency: Int,
    enabled: Boolean,
) {
    if (fragment.resumed) {
        fragment.listener?.let { listener ->
            val mainActivity = listener as MainActivity
            // Service errors are printed and do not stop the preset matching below.
            try {
                mainActivity.playerService?.setCustomLevel(index, frequency)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    if (enabled) {
        fragment.mainActivity?.let { activity ->
            val currentBands = Arrays.toString(fragment.bandLevels)
            // flag stays true when no stored preset matches the current band levels
            var flag = true
            var presetIndex = 0
            // On a match, presetIndex is the first preset with identical bands.
            while (presetIndex < EqPresetStore.presets.size) {
                if (currentBands == Arrays.toString(EqPresetStore.presets[presetIndex].bands)) {
                    flag = false
                    break
                }
                presetIndex++
            }
            if (flag) {
                withContext(Dispatchers.Main) {
                    resetBindingCoroutine(fragment, activity)
                }
            } else {
                withContext(Dispatchers.Main) {
                    presetOverrideCoroutine(fragment, presetIndex, activity)
                }
            }
        }
    }
}
