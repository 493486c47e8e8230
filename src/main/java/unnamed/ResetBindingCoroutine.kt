/*
 * Switches the equalizer screen to the custom preset. It relabels the name, refreshes the custom
 * flag, sets the store index to -1 and shows the save group. It then runs a notify step on the
 * Default dispatcher.
 */
package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity

suspend fun resetBindingCoroutine(fragment: EqualizerFragment, activity: MainActivity) {
    val s = fragment.binding.presetName.text.toString()
    fragment.binding.presetName.text =
        fragment.requireContext().getString(StringResourceIds.fenvaro_custom)
    fragment.updateCustomFlag()
    EqPresetStore.setPresetIndex(-1)
    fragment.binding.saveBtn.setImageResource(DrawableIds2.home_icon17_normal)
    // 0 is View.VISIBLE.
    fragment.binding.groupSave.visibility = 0
    // -1 as an ARGB int is opaque white.
    fragment.binding.saveBtn.setColorFilter(-1)
    // Only notify when the shown name actually changed to the custom one.
    if (s != fragment.requireContext().getString(StringResourceIds.fenvaro_custom)) {
        withContext(Dispatchers.Default) { PayNotifyContinuation(activity, null).invoke(this, null) }
    }
}
