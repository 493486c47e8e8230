/*
 * A recycler view holder that finds the cover image, title and icon views in its item view. It
 * attaches a MarqueeHoleClickListener, built from this holder and the isAction flag, to the screen
 * container.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScreenItemHolder extends RecyclerView.ViewHolder {
    public final CapsuleAdapter listener;
    public final ImageView coverImage;
    public final TextView titleText;
    public final ImageView iconImage;

    public ScreenItemHolder(CapsuleAdapter listener, View itemView, boolean isAction) {
        super(itemView);
        this.listener = listener;
        this.coverImage = (ImageView) itemView.findViewById(ViewIds3.cb_fg);
        this.titleText = (TextView) itemView.findViewById(ViewIds3.tv_title);
        // The container is used only to attach the click listener and is not kept as a field.
        ConstraintLayout clIcon = (ConstraintLayout) itemView.findViewById(ViewIds3.cl_screen);
        this.iconImage = (ImageView) itemView.findViewById(ViewIds3.img_icon);
        clIcon.setOnClickListener(new MarqueeHoleClickListener(this, isAction));
    }
}
