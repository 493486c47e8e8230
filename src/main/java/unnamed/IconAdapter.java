/*
 * Shows the ten run styles of the border preview as a grid. Each item draws its icon and a number
 * starting at 1, and shows its cover only when it is the selected style. A tap writes the position
 * into both this adapter and the activity, sets it as the preview renderer's fill mode and
 * rebuilds its paths. It then rebinds every item so the cover moves. listener works as the enabled
 * flag: when it is null, items are drawn at 0.4 alpha and taps are ignored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import music.bassbooster.equalizer.pay.R;

/**
 * The ten run styles (the border view's animation modes 0 to 9). A tap makes its style the
 * border's, unless the listener is null (settings switched off).
 */
public final class IconAdapter extends RecyclerView.Adapter<IconAdapter.Holder> {
    /**
     * Position n shows bg_run_style(n + 1); the length of this array is the item count, ten.
     */
    private static final int[] icons = {DrawableResources.bg_run_style1, DrawableResources.bg_run_style2, DrawableResources.bg_run_style3,
            DrawableResources.bg_run_style4, DrawableResources.bg_run_style5, DrawableResources.bg_run_style6, DrawableResources.bg_run_style7,
            DrawableResources.bg_run_style8, DrawableResources.bg_run_style9, DrawableResources.bg_run_style10};
    public final MarqueeSettings3Activity activity;
    /**
     * Position of the style that shows its cover; the click handler keeps it equal to the
     * activity's runStyle.
     */
    public int runStyle;
    public MarqueeSettings3Activity listener;

    public IconAdapter(MarqueeSettings3Activity activity, int runStyle) {
        this.activity = activity;
        this.runStyle = runStyle;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.marquee_item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.icon.setImageResource(icons[position]);
        // The shown numbers start at 1, so position 0 reads "1".
        holder.title.setText(String.valueOf(position + 1));
        holder.title.setTextColor(ThemeConfigs.textColor);
        // INVISIBLE keeps the cover's space in the layout, so items keep the same size whether
        // selected or not.
        holder.cover.setVisibility(position == runStyle ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setAlpha(listener != null ? 1f : 0.4f);
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final android.widget.ImageView icon;
        final android.widget.ImageView cover;
        final android.widget.TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(ViewIds3.img_icon);
            cover = view.findViewById(ViewIds3.cb_fg);
            title = view.findViewById(ViewIds3.tv_title);
            // The click goes on the cl_screen child, not on itemView, so only that area reacts.
            view.findViewById(ViewIds3.cl_screen).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) for a holder that is not bound at the
            // moment, and such taps are dropped.
            if (listener == null || position < 0) {
                return;
            }
            runStyle = position;
            activity.runStyle = position;
            SweepMarqueeRenderer renderer = activity.previewView.sweepState;
            renderer.fillMode = position;
            // Passing the renderer's own direction rebuilds the paths for the new fill mode while
            // keeping the direction.
            renderer.rebuildPaths(renderer.direction);
            // A full rebind hides the cover on the old item and shows it on the new one.
            refresh();
        }
    }
}
