/*
 * Holds one row of a color list: an add icon tinted with ThemeConfigs.tintColor, a color circle
 * and a delete icon. The click listeners on the circle and the delete icon receive this holder, so
 * they can reach the owning ColorAdapter through owner.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fenvaro.marquee.view.MarqueeCircleColorView;

public final class AddColorViewHolder extends RecyclerView.ViewHolder
{

    public final ImageView addColorIcon;

    public final MarqueeCircleColorView colorCircle;

    public final ImageView deleteIcon;

    public final ColorAdapter owner;

    public AddColorViewHolder(final ColorAdapter adapter, final View view) {
        super(view);
        this.owner = adapter;
        this.addColorIcon = (ImageView)view.findViewById(ViewIds3.img_color_add);
        final Resources resources = view.getResources();
        VectorDrawableCompat icon = null;
        // When the vector resource is missing, the stack trace is printed and the add icon is set
        // to null.
        try {
            final VectorDrawableCompat drawable = VectorDrawableCompat.create(resources, DrawableResources.ic_icon_addcolor, null);
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable.mutate();
            drawable.setTint(ThemeConfigs.tintColor);
            icon = drawable;
        }
        catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        this.addColorIcon.setImageDrawable(icon);

        this.colorCircle = (MarqueeCircleColorView)view.findViewById(ViewIds3.marqueeCircleColorView);
        this.colorCircle.setOnClickListener(new ColorAddClickListener(this));
        (this.deleteIcon = (ImageView)view.findViewById(ViewIds3.deleteImg)).setOnClickListener(new ColorDeleteClickListener(this));
    }
}
