package unnamed

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.view.ArcProgressView

/**
 * What an arc reports. Kind 4 is the bass arc and 5 the virtualizer arc of BassFragment: the
 * strength (0-1000) goes to the service, which shows it in the notification, and the % label
 * follows. Kind 8 is the Booster page's volume arc (VolumeFragment.onPercentChange).
 */
open class PercentChangeListener(val kind: Int, val target: Any) {
    open fun onPercentChanged(percent: Int) {
        when (kind) {
            4, 5 -> {
                val fragment = target as BassFragment
                val binding = fragment.binding ?: return
                val arc = (if (kind == 4) binding.bassArc else binding.virtualizerArc) as ArcProgressView
                val strength = arc.progress
                val service = fragment.activity?.service
                if (kind == 4) {
                    fragment.bassLevel = strength
                    binding.bassValue.text = "$percent%"
                } else {
                    fragment.virtualizerLevel = strength
                    binding.virtualizerValue.text = "$percent%"
                }
                // The engine refuses the main thread.
                CoroutineScope(Dispatchers.Default).launch {
                    if (kind == 4) service?.setBassLevel(strength) else service?.setPresetLevel(strength)
                    service?.sendBandRange()
                }
            }
            8 -> (target as VolumeFragment).onPercentChange(percent)
        }
    }

    /** Dragging gives a short vibration, as the sliders do. */
    open fun onProgressDragging() {
        ((target as? androidx.fragment.app.Fragment)?.activity as? MainActivity)?.vibrateTap()
    }

    /** The value was sent while dragging; nothing more happens when the finger lifts. */
    open fun onTouchReleased() {
    }

    /** A switched-off arc tells to switch its effect on first. */
    open fun onTouchWhileDisabled() {
        val context = (target as? androidx.fragment.app.Fragment)?.context ?: return
        Toast.makeText(context, StringResourceIds.media_turn_on_equalizer, Toast.LENGTH_SHORT).show()
    }
}
