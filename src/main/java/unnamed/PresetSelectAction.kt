package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenvaro.eq.bassbooster.activity.MainActivity

/** ActionDialog's handler for the long-pressed preset at position: rename or delete it. */
class PresetSelectAction(
    val fragment: EqualizerFragment,
    val position: Int,
    val activity: MainActivity,
    val presetName: String,
) : PresetDialogColors() {
    override fun rename(name: String, result: TypeSwitchWrapper) {
        CoroutineScope(Dispatchers.Default).launch {
            presetUpdateCoroutine(EqPresetStore.presets, name, position, fragment, activity, result, presetName)
        }
    }

    override fun dispatch(action: DialogAction) {
        val helper = fragment.helper ?: return
        action.dialog.dismiss()
        CoroutineScope(Dispatchers.Default).launch {
            deletePresetCoroutine(position, fragment, helper, presetName, EqPresetStore.presets, activity)
        }
    }
}

/** The delete button's request, from the dialog it was pressed in. */
class DialogAction(val dialog: ActionDialog)
