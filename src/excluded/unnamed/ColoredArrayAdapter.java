/*
 * Array adapter for a string dropdown that highlights the row whose text matches the owner's
 * current text. updateColors derives two color lists from the owner's itemRippleColor and
 * selectedItemColor, and getView reads them to build each row's background. Rows therefore use the
 * lists from the last updateColors call, which the constructor makes once.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class ColoredArrayAdapter extends ArrayAdapter {
    public final ColorDropdownView owner;
    /**
     * Holds the pressed color of itemRippleColor for the pressed state and transparent for every
     * other state; it is null when the owner has no ripple color.
     */
    public ColorStateList rippleColorList;
    /**
     * Used in getView as the tint of the selected row's background drawable. It is null unless
     * selectedItemColor is nonzero and itemRippleColor is set.
     */
    public ColorStateList textColorList;

    public ColoredArrayAdapter(final ColorDropdownView owner, final Context context, final int n, final String[] array) {
        super(context, n, array);
        this.owner = owner;
        updateColors();
    }

    public final void updateColors() {
        final ColorDropdownView owner = this.owner;
        final ColorStateList itemRippleColor = owner.itemRippleColor;
        ColorStateList tintList = null;
        ColorStateList rippleList;
        if (itemRippleColor == null) {
            rippleList = null;
        }
        else {
            final int[] pressedState = {android.R.attr.state_pressed};
            final int[][] states = {pressedState, new int[0]};
            // With default 0, a ripple list that has no pressed entry gives a transparent ripple.
            final int[] colors = {itemRippleColor.getColorForState(pressedState, 0), 0};
            rippleList = new ColorStateList(states, colors);
        }
        rippleColorList = rippleList;
        if (owner.selectedItemColor != 0 && owner.itemRippleColor != null) {
            final int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            final int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            final int selectedColor = owner.itemRippleColor.getColorForState(selectedState, 0);
            final int hoveredColor = owner.itemRippleColor.getColorForState(hoveredState, 0);
            // Each stateful entry combines the ripple color for that state with selectedItemColor
            // through ColorHelper.withAlpha. State sets match in order, so selected wins over
            // hovered and the plain color is the fallback.
            final int[] colors = {
                    ColorHelper.withAlpha(selectedColor, owner.selectedItemColor),
                    ColorHelper.withAlpha(hoveredColor, owner.selectedItemColor),
                    owner.selectedItemColor
            };
            final int[][] states = {selectedState, hoveredState, new int[0]};
            tintList = new ColorStateList(states, colors);
        }
        textColorList = tintList;
    }

    @Override
    public View getView(final int n, final View view, final ViewGroup viewGroup) {
        final View view2 = super.getView(n, view, viewGroup);
        if (view2 instanceof TextView) {
            final TextView textView = (TextView)view2;
            final ColorDropdownView owner = this.owner;
            // A row is selected when its text exactly equals the owner's text, so duplicate
            // strings all get highlighted.
            final boolean isSelected = owner.getText().toString().contentEquals(textView.getText());
            Drawable background = null;
            // Every other case gets a null background, which clears any background left on a
            // recycled row view.
            if (isSelected && owner.selectedItemColor != 0) {
                final ColorDrawable colorDrawable = new ColorDrawable(owner.selectedItemColor);
                if (rippleColorList != null) {
                    DrawableTintHelper.setTintList(colorDrawable, textColorList);
                    background = new RippleDrawable(rippleColorList, colorDrawable, null);
                }
                else {
                    background = colorDrawable;
                }
            }
            // Reads the shared view map so that its holder class is initialised.
            final WeakHashMap views = l41.a;
            textView.setBackground(background);
        }
        return view2;
    }
}
