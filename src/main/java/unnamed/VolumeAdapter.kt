/*
 * Shows one row per level in VolumeChangeDefaults' array and highlights the row whose position
 * equals selectedLevel, using the current theme's selected background and text colour. select
 * moves the highlight and refresh rebinds every row, so a theme change shows. Clicks go to a
 * LevelClickListener built for each holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import music.bassbooster.equalizer.pay.R

/** The Booster page's four level buttons (VolumeChangeDefaults' percentages); one is selected. */
class VolumeAdapter(val context: Context?) : RecyclerView.Adapter<LevelViewHolder>() {
    /**
     * Read only when a holder is created, so it must be set before the list first lays out;
     * holders made earlier keep the value they were given.
     */
    @JvmField
    var listener: VolumeFragment? = null
    /**
     * A position; the default -1 matches no row.
     */
    @JvmField
    var selectedLevel = -1

    override fun getItemCount(): Int = levels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val holder = LevelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.volume_level_item, parent, false))
        holder.itemView.setOnClickListener(LevelClickListener(holder, listener))
        return holder
    }

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val selected = position == selectedLevel
        holder.text.text = String.format(holder.itemView.context.getString(R.string.equalizer2_format_big_notification_subtitle), levels[position])
        val theme = EqPresetStore.current
        holder.itemView.setBackgroundResource(if (selected) theme.volumeSelectedBg else theme.volumeBg)
        holder.text.setTextColor(ContextCompat.getColor(holder.itemView.context, if (selected) theme.selectedTextColor else theme.textColor))
    }

    fun select(level: Int) {
        selectedLevel = level
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Both refer to the very array in VolumeChangeDefaults, so a change made there shows here.
     */
    companion object {
        @JvmField
        val levels: IntArray = VolumeChangeDefaults.volumeLevels

        @JvmField
        val presetPercents: IntArray = VolumeChangeDefaults.volumeLevels
    }
}

/** One level button. */
class LevelViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
    val text: TextView = view.findViewById(R.id.tv_volume_value)!!
}
