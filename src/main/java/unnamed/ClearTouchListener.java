package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.fenvaro.eqlibrary.view.MyEditText;

/**
 * Clears a {@link MyEditText} when a touch is lifted on its clear icon, at the text's trailing end
 * (left in a right-to-left layout, right otherwise).
 */
public final class ClearTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MyEditText editText;

    public ClearTouchListener(int kind, MyEditText editText) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and move return false, so the field still handles them and takes focus and the
        // cursor.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        Drawable[] drawables = editText.getCompoundDrawables();
        float x = event.getX();
        boolean hit;
        // Index 0 is the left drawable and 2 the right; when both are set only the left one is
        // tested.
        if (drawables[0] != null) {
            hit = x <= editText.getPaddingLeft() + drawables[0].getBounds().width();
        } else if (drawables[2] != null) {
            hit = x >= editText.getWidth() - editText.getPaddingRight() - drawables[2].getBounds().width();
        } else {
            return false;
        }
        if (hit) {
            editText.setText("");
        }
        // A hit consumes the lift, so the field does not also treat it as a tap.
        return hit;
    }
}
