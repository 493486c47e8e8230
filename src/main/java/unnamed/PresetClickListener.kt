package unnamed

import android.content.Intent
import android.graphics.Color
import android.view.View

/**
 * A tap on a preset row. The adapter's callback (kind 2) holds the equalizer page; each row's
 * listener holds its row. The tap selects the preset: the sliders move to its gains (and the
 * service follows them), the popup closes, and the selection is saved and told to the widget.
 */
class PresetClickListener private constructor(
    val kind: Int,
    @JvmField val target: EqualizerFragment?,
    val holder: EqItemViewHolder?,
) : View.OnClickListener {
    constructor(kind: Int, target: EqualizerFragment) : this(kind, target, null)
    constructor(holder: EqItemViewHolder) : this(0, null, holder)

    override fun onClick(v: View) {
        val row = holder ?: return
        val fragment = row.adapter.callback?.target ?: return
        val position = row.adapterPosition
        if (position < 0 || position >= EqPresetStore.presets.size) return
        val preset = EqPresetStore.presets[position]
        EqPresetStore.selected = position
        fragment.binding.presetName.text = preset.name
        fragment.binding.saveBtn.setImageResource(EqPresetStore.iconFor(preset.kind))
        fragment.binding.saveBtn.setColorFilter(Color.WHITE)
        fragment.binding.groupSave.visibility = View.INVISIBLE
        fragment.applyPreset(position)
        fragment.popupWindow?.dismiss()
        fragment.updateCustomFlag()
        val activity = fragment.mainActivity ?: return
        activity.sendBroadcast(
            Intent("music.bassbooster.equalizer.paynotify_widget_preset_update").setPackage(activity.packageName)
        )
    }
}
