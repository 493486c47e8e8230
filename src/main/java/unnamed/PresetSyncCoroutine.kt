/*
 * After a slider change, pushes the new band level to the service, then checks whether the
 * fragment's band levels equal a stored preset. A match runs presetOverrideCoroutine on the main
 * thread to show that preset. No match runs resetBindingCoroutine there instead.
 */
package unnamed

import android.view.View
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity

internal suspend fun presetSyncCoroutine(
    fragment: EqualizerFragment,
    index: Int,
    frequency: Int,
    enabled: Boolean,
) {
    if (fragment.resumed) {
        // The host must be a MainActivity, and the cast sits outside the try. Errors from
        // setBandLevel are printed and ignored.
        fragment.equalizerHost?.let { listener ->
            val mainActivity = listener as MainActivity
            try {
                mainActivity.service?.setBandLevel(index, frequency)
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
            // The first matching preset wins. With no match, the loop ends with presetIndex equal
            // to the list size.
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

/**
 * Main-thread tail when the sliders match the preset at presetIndex: that preset is selected and
 * shown, the save button hides, and the selection is saved and told to the widget.
 */
suspend fun presetOverrideCoroutine(fragment: EqualizerFragment, presetIndex: Int, activity: MainActivity) {
    val preset = EqPresetStore.presets[presetIndex]
    EqPresetStore.setPresetIndex(presetIndex)
    fragment.binding.presetName.text = preset.name
    fragment.binding.saveBtn.setImageResource(EqPresetStore.iconFor(preset.kind))
    // -1 is opaque white as an ARGB int.
    fragment.binding.saveBtn.setColorFilter(-1)
    fragment.binding.groupSave.visibility = View.INVISIBLE
    fragment.updateCustomFlag()
    withContext(Dispatchers.Default) { PayNotifyContinuation(activity, null).invoke(this, null) }
}
