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

    public final Drawable loadDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }
}
