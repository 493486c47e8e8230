/*
 * Serves one of two fixed item sets, chosen by the RecyclerView id given at construction:
 * rv_hole_screen gets the two hole arrays, and any other id gets the four screen arrays. Every
 * bind reads selectedType and listener afresh, so callers change those fields and then call
 * refresh to rebind all rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import music.bassbooster.equalizer.pay.R;

/**
 * The two shape lists of the edge-lighting settings. The screen list (rv_screen) offers plain,
 * water drop, punch hole and notch screens; the hole list (rv_hole_screen) the circle and capsule
 * holes. selectedType is marked; taps go to the listener (the settings screen), none while it is
 * null.
 */
public final class CapsuleAdapter extends RecyclerView.Adapter<ScreenItemHolder> {
    /**
     * Parallel with titles: index i is both the shape shown at row i and the value selectedType
     * holds when that row is chosen.
     */
    public static final int[] images = {DrawableResources.ic_shape_full_screen, DrawableResources.ic_shape_water_drop_screen,
            DrawableResources.ic_shape_digging_screen, DrawableResources.ic_shape_fringe_screen};
    public static final int[] alternateImages = {DrawableResources.ic_shape_digging_screen, DrawableResources.ic_shape_digging_screen_capsule};
    private static final int[] titles = {StringResourceIds2.marquee_full_screen, StringResourceIds2.marquee_water_drop_screen,
            StringResourceIds2.marquee_hole_screen, StringResourceIds2.marquee_notch_screen};
    private static final int[] alternateTitles = {StringResourceIds2.marquee_circle_type, StringResourceIds2.marquee_capsule_type};
    public final int recyclerId;
    public int selectedType;
    public MarqueeSettings3Activity listener;

    /**
     * Without a given selection, row 0 (the first shape) starts marked.
     */
    public CapsuleAdapter(int recyclerId) {
        this(recyclerId, 0);
    }

    public CapsuleAdapter(int recyclerId, int selectedType) {
        this.recyclerId = recyclerId;
        this.selectedType = selectedType;
    }

    private boolean isHoleList() {
        return recyclerId == ViewIds3.rv_hole_screen;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Two rows for the hole list and four otherwise; onBindViewHolder indexes the same arrays,
        // so each list's image and title arrays must stay the same length.
        return isHoleList() ? alternateImages.length : images.length;
    }

    @Override
    public ScreenItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marquee_item_option, parent, false);
        return new ScreenItemHolder(this, view, isHoleList());
    }

    @Override
    public void onBindViewHolder(ScreenItemHolder holder, int position) {
        holder.iconImage.setImageResource(isHoleList() ? alternateImages[position] : images[position]);
        holder.titleText.setText(isHoleList() ? alternateTitles[position] : titles[position]);
        holder.titleText.setTextColor(ThemeConfigs.textColor);
        // INVISIBLE rather than GONE keeps the cover's layout space in unmarked rows.
        holder.coverImage.setVisibility(position == selectedType ? View.VISIBLE : View.INVISIBLE);
        // Rows are drawn at 40 % opacity while no listener is attached.
        holder.itemView.setAlpha(listener != null ? 1f : 0.4f);
    }
}
