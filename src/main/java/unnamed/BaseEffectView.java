package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/** Base of the arc controls: a view that draws theme drawables by resource id. */
public abstract class BaseEffectView extends View {
    public BaseEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The control reports its changes to listener. */
    public abstract void setOnPercentChangeListener(PercentChangeListener listener);

    /** A disabled control is drawn off and only tells that it is off when touched. */
    public abstract void setEnable(boolean enabled);

    public abstract int getPercent();

    public abstract int getProgress();

    public abstract void setProgress(int progress);

    public final Drawable loadDrawable(int resId) {
        // The drawable is resolved with the view's context, so its theme attributes follow that
        // context's theme. An unknown id throws.
        return ContextCompat.getDrawable(getContext(), resId);
    }
}
