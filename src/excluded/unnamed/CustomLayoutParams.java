/*
 * Layout parameters that add per-child flags and a span start/end pair to BaseLayoutParams. The
 * three constructors only forward to the superclass, covering XML attributes, explicit width and
 * height, and copying another ViewGroup.LayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends BaseLayoutParams {
    public boolean isHeader;
    public int spanStart;
    public int spanEnd;
    public boolean isExpanded;
    public boolean isHiddenInitially;
    public boolean isSelected;
    @SuppressWarnings("unused")
    public CustomLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    @SuppressWarnings("unused")
    public CustomLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
