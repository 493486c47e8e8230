/*
 * Maps the row's adapter position n to colorList index n - 1, since row 0 is the add item, then
 * removes the row with animation and rebuilds the preview's gradient from the shortened list.
 */
package unnamed;

import android.view.View;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

/** Removes the colour of its list item from the border's colours and the preview. */
public final class ColorDeleteClickListener implements View.OnClickListener {
    public final AddColorViewHolder owner;

    public ColorDeleteClickListener(AddColorViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MarqueeSettings3Activity activity = owner.owner.listener;
        int position = owner.getAdapterPosition();
        // Ignores the add row, rows already leaving (position -1) and a disabled list.
        if (activity == null || position <= 0) {
            return;
        }
        activity.colorList.remove(position - 1);
        owner.owner.notifyItemRemoved(position);
        SweepMarqueeRenderer renderer = activity.previewView.sweepState;
        renderer.setColors(activity.buildGradientColors());
        renderer.refreshMarquee();
    }
}
