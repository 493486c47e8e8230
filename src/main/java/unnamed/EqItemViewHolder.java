/*
 * Binds one preset row: it caches the row's label and icon views and sends taps and long presses
 * on the item layout to listeners that receive this holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class EqItemViewHolder extends RecyclerView.ViewHolder {
    public final PresetAdapter adapter;
    public final TextView label;
    public final ImageView iconView;

    public EqItemViewHolder(PresetAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The row layout must provide eqText, icon and itemLayout views of these types.
        this.label = (TextView)view.findViewById(ViewIds.eqText);
        this.iconView = (ImageView)view.findViewById(ViewIds.icon);
        view.findViewById(ViewIds.itemLayout).setOnClickListener(new PresetClickListener(this));
        view.findViewById(ViewIds.itemLayout).setOnLongClickListener(new PresetLongClickListener(this));
    }
}
