/*
 * Gives a view a context carrying the theme overlay named in its attributes, with the view's own
 * theme attribute layered on top.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class ThemeOverlayUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, AttrIds.theme};
    public static final int[] overlayAttrs = {AttrIds.materialThemeOverlay};

    // Wraps the context in the theme overlay from the attributes unless it is already applied
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayResId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Skipping a context that already carries the same overlay keeps nested views from
        // stacking identical wrappers.
        boolean alreadyApplied = context instanceof ThemeContextWrapper
                && ((ThemeContextWrapper) context).themeResId == overlayResId;
        if (overlayResId != 0 && !alreadyApplied) {
            ThemeContextWrapper wrapper = new ThemeContextWrapper(context, overlayResId);
            TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeResId = themeArray.getResourceId(0, 0);
            // Index 0 is the platform theme attribute and index 1 the other theme attribute; the
            // platform one wins when both are set.
            int fallbackThemeResId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            if (themeResId == 0) {
                themeResId = fallbackThemeResId;
            }
            if (themeResId != 0) {
                // Applying with force true lets the theme's values override those the overlay
                // already set.
                wrapper.getTheme().applyStyle(themeResId, true);
            }
            return wrapper;
        }
        return context;
    }
}
