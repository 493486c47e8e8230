/*
 * Click handler for one list item on a settings screen. It stores the tapped position as the
 * selection of a panel adapter owned by the hosting activity. It then refreshes that adapter and
 * the activity's panels and saves the position in the setting_preference file. The clicked
 * adapter's recyclerId picks which adapter and preference key are used, and an id that matches
 * neither list does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import java.lang.ref.WeakReference;

public final class MarqueeHoleClickListener implements View.OnClickListener {
    public final ScreenItemHolder viewHolder;
    public final boolean useAlternate;

    public MarqueeHoleClickListener(ScreenItemHolder viewHolder, boolean useAlternate) {
        this.viewHolder = viewHolder;
        this.useAlternate = useAlternate;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens unless the adapter has an activity attached and the holder has a
        // non-negative adapter position.
        if (viewHolder.listener.listener != null) {
            if (viewHolder.getAdapterPosition() >= 0) {
                CapsuleAdapter adapter = viewHolder.listener;
                MarqueeSettings3Activity activity = adapter.listener;
                int position = viewHolder.getAdapterPosition();
                int imageRes;
                if (!useAlternate) {
                    imageRes = CapsuleAdapter.images[viewHolder.getAdapterPosition()];
                } else {
                    imageRes = CapsuleAdapter.alternateImages[viewHolder.getAdapterPosition()];
                }

                int holeScreenId = ViewIds3.rv_hole_screen;
                int recyclerId = adapter.recyclerId;
                // The selection goes to the activity's secondAdapter here, not to the clicked
                // adapter, and notifyDataSetChanged redraws all its items.
                if (recyclerId == holeScreenId) {
                    adapter = activity.secondAdapter;
                    adapter.selectedType = position;
                    adapter.notifyDataSetChanged();
                    activity.updateRunStylePanels(position);
                    SharedPreferences.Editor editor = ((Context)(new WeakReference(activity)).get()).getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit();
                    editor.putInt("marquee_hole_type_position", position);
                    // apply writes the preference asynchronously, so the click does not wait for
                    // storage.
                    editor.apply();
                } else if (recyclerId == ViewIds3.rv_screen) {
                    adapter = activity.borderStylePanelAdapter;
                    adapter.selectedType = position;
                    adapter.notifyDataSetChanged();
                    activity.updatePanels(position);
                    SharedPreferences.Editor editor = ((Context)(new WeakReference(activity)).get()).getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit();
                    editor.putInt("marquee_screen_position", position);
                    editor.apply();
                }
            }

        }
    }
}
