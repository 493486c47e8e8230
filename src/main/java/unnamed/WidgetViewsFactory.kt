package unnamed

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import music.bassbooster.equalizer.pay.R

/**
 * The rows of PresetsWidget's list: every preset with its icon, the selected one highlighted; a
 * row's fill-in intent carries its position as "pos" for the widget's pick-preset template.
 * While the service is stopped the rows are drawn off.
 */
class WidgetViewsFactory(val context: Context, val widgetIds: IntArray) : RemoteViewsService.RemoteViewsFactory {
    override fun onCreate() {
    }

    override fun onDataSetChanged() {
        // Presets load only when the list is empty. Otherwise the rows use EqPresetStore's list as
        // it stands.
        if (EqPresetStore.presets.isEmpty()) {
            EqPresetStore.loadPresets(context)
        }
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int = EqPresetStore.presets.size

    override fun getViewAt(position: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_preset_item)
        val presets = EqPresetStore.presets
        // A position past the list gets the bare layout instead of an index error.
        if (position >= presets.size) return views
        val preset = presets[position]
        val theme = EqPresetStore.current
        // While the service is stopped, no row is highlighted.
        val selected = position == EqPresetStore.selected && !Checks.serviceStopped
        views.setTextViewText(ViewIds.tv_title, preset.name)
        views.setImageViewResource(ViewIds.img_widget_itemIcon, EqPresetStore.iconFor(preset.kind))
        views.setTextColor(
            ViewIds.tv_title,
            ContextCompat.getColor(context, if (selected) theme.accentColor else theme.secondaryTextColor)
        )
        // "pos" is merged into the widget's template intent, so a tap picks that position.
        views.setOnClickFillInIntent(ViewIds.rl_item, Intent().putExtra("pos", position))
        return views
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are positions, so they stay stable only while the preset order does.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
