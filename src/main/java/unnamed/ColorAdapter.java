package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import java.util.ArrayList;

import music.bassbooster.equalizer.pay.R;

/**
 * The border's colour list: item 0 adds a colour, item n shows colours[n - 1]. While enabled (the
 * list's edit mode) each colour shows its delete mark. Taps go through the listener (the
 * settings screen); none while it is null.
 */
public final class ColorAdapter extends RecyclerView.Adapter<AddColorViewHolder> {
    public boolean enabled;
    /**
     * A raw list of StringPair (name, hex colour); onBindViewHolder casts each entry.
     */
    public ArrayList colors;
    public MarqueeSettings3Activity listener;

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add item at position 0, so an empty list still shows it.
        return colors.size() + 1;
    }

    @Override
    public AddColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddColorViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.marquee_item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(AddColorViewHolder holder, int position) {
        boolean add = position == 0;
        holder.addColorIcon.setVisibility(add ? View.VISIBLE : View.GONE);
        // Item 0 is a translucent grey (alpha 0x33); a colour text that Color.parseColor rejects
        // makes binding throw.
        holder.colorCircle.setColor(add ? 0x33808080 : Color.parseColor(((StringPair) colors.get(position - 1)).second));
        holder.deleteIcon.setVisibility(!add && enabled ? View.VISIBLE : View.GONE);
        holder.itemView.setAlpha(listener != null ? 1f : 0.4f);
    }
}
