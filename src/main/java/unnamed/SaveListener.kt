package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenvaro.eq.bassbooster.activity.MainActivity

/** SaveDialog's handler: the current curve is stored as a user preset under the given name. */
class SaveListener(val fragment: EqualizerFragment, val activity: MainActivity) : PresetDialogColors() {
    override fun save(name: String, result: TypeSwitchWrapper) {
        // Runs on Dispatchers.Default, so save returns before the preset is stored.
        CoroutineScope(Dispatchers.Default).launch { savePresetAndNotify(fragment, name, activity, result) }
    }
}
