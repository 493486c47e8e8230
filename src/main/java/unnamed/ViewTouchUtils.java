package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/** Whether a touch falls on a view, both in screen coordinates. */
public final class ViewTouchUtils {
    public static boolean isTouchInside(View view, MotionEvent event) {
        Rect rect = new Rect();
        // Raw event coordinates are screen based, so the view's global visible rect is used, not
        // its local bounds.
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
