/*
 * Lists the frame drawables of one tab row of IndicatorFrames.frames and marks one entry with a
 * cover. A tap records the choice in the adapter, in the settings activity and in the preview's
 * SweepMarqueeRenderer, rebuilds the renderer's paths and rebinds the list. Changing tabIndex
 * switches to another row, so refresh() must follow it for the count and icons to change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import music.bassbooster.equalizer.pay.R;

/**
 * The border styles of the tab tabIndex (a group of IndicatorFrames). selectedIndex is the marked
 * style, -1 on a tab other than the saved group. A tap makes its style the border's (group and
 * style), unless the listener is null (settings switched off).
 */
public final class BorderStyleAdapter extends RecyclerView.Adapter<BorderStyleAdapter.Holder> {
    public int styleGroup;
    public int selectedStyle;
    public int selectedIndex;
    public int tabIndex;
    public MarqueeSettings3Activity listener;

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is the length of the tab's row, so tabIndex must be a valid index into frames.
        return IndicatorFrames.frames[tabIndex].length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.marquee_item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int frame = IndicatorFrames.frames[tabIndex][position];
        // A zero entry falls back to ic_border_style_1, so a cell never shows an empty icon.
        holder.icon.setImageResource(frame != 0 ? frame : DrawableResources.ic_border_style_1);
        holder.cover.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        // While listener is null the items are dimmed to 40% opacity, in step with onClick
        // ignoring taps in that state.
        holder.itemView.setAlpha(listener != null ? 1f : 0.4f);
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final android.widget.ImageView icon;
        final android.widget.ImageView cover;

        Holder(View view) {
            super(view);
            icon = view.findViewById(ViewIds3.img_icon);
            cover = view.findViewById(ViewIds3.cb_fg);
            // The title is hidden, and only cl_screen takes clicks, so a tap elsewhere in the item
            // does nothing.
            view.findViewById(ViewIds3.tv_title).setVisibility(View.GONE);
            view.findViewById(ViewIds3.cl_screen).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MarqueeSettings3Activity activity = listener;
            // The position is negative while the item has no settled place, for example after
            // notifyDataSetChanged and before the next layout; such a tap is dropped.
            int position = getAdapterPosition();
            if (activity == null || position < 0) {
                return;
            }
            styleGroup = tabIndex;
            selectedStyle = position;
            selectedIndex = position;
            activity.borderStyleGroup = tabIndex;
            activity.borderStyle = position;
            // The preview's renderer gets the same group and frame, and rebuildPaths keeps its
            // current direction, so only the border shape changes.
            SweepMarqueeRenderer renderer = activity.previewView.sweepState;
            renderer.shapeIndex = tabIndex;
            renderer.frameIndex = position;
            renderer.rebuildPaths(renderer.direction);
            // Rebinding every item moves the cover from the old cell to the new one.
            refresh();
        }
    }
}
