/*
 * Copies alpha, visibility, visibility mode and motion progress from a layout's AttributeSet into
 * public fields. Any field whose attribute is absent keeps the value it held before the call.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * These are attributes that this view cares about
 */
public final class ViewAttributes {

    public int visibilityMode;
    public float alpha;
    public int visibility;
    public float motionProgress;

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, MotionStyleable.PropertySet);
        // Only attributes actually set are visited, so the loop runs getIndexCount times instead
        // of over the whole styleable.
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == MotionStyleable.PropertySet_android_alpha) {
                alpha = a.getFloat(attr, alpha);
            }
            else if (attr == MotionStyleable.PropertySet_android_visibility) {
                visibility = a.getInt(attr, visibility);
                // The raw integer read from the attribute is not kept; it is replaced by the entry
                // it indexes in VisibilityLookup.VALUES.
                visibility = VisibilityLookup.VALUES[visibility];
            }
            else if (attr == MotionStyleable.PropertySet_visibilityMode) {
                visibilityMode = a.getInt(attr, visibilityMode);
            }
            else if (attr == MotionStyleable.PropertySet_motionProgress) {
                motionProgress = a.getFloat(attr, motionProgress);
            }
        }
        a.recycle();
    }
}
