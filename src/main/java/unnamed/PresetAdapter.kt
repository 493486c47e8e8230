package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import music.bassbooster.equalizer.pay.R

/**
 * The preset popup's rows: every preset of the current band count (user presets first) with its
 * icon; the selected one in the theme's accent colour. callback holds the equalizer page.
 */
class PresetAdapter(val kind: Int) : RecyclerView.Adapter<EqItemViewHolder>() {
    @JvmField
    var callback: PresetClickListener? = null

    override fun getItemCount(): Int = EqPresetStore.presets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EqItemViewHolder =
        EqItemViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.eq_list_item, parent, false))

    override fun onBindViewHolder(holder: EqItemViewHolder, position: Int) {
        val preset = EqPresetStore.presets[position]
        holder.label.text = preset.name
        holder.iconView.setImageResource(EqPresetStore.iconFor(preset.kind))
        holder.label.setTextColor(
            if (position == EqPresetStore.selected) {
                ContextCompat.getColor(holder.itemView.context, EqPresetStore.current.accentColor)
            } else {
                Color.WHITE
            }
        )
    }
}
