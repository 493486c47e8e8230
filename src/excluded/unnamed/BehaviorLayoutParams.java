/*
 * Margin layout parameters that also carry per-child state for a parent layout: an optional
 * ViewHolder behavior, an insets rectangle and two flags. Each constructor only forwards to a
 * MarginLayoutParams constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public ViewHolder behavior;
    public final Rect insetsRect = new Rect();
    public boolean behaviorResolved = true;
    public boolean didBlockInteraction = false;

    public BehaviorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }

    public BehaviorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    /**
     * The cast picks the plain LayoutParams constructor, so only width and height are copied from
     * source, not its margins or extra fields.
     */
    public BehaviorLayoutParams(BehaviorLayoutParams source) {
        super((ViewGroup.LayoutParams) source);
    }
}
