/*
 * Handles horizontal drags for a SwipeDismissBehavior. Capturing a view records its left edge.
 * Moves are clamped to one view width on the allowed side and fade the view with distance. Release
 * picks a dismissed or a restored target. The setting behavior.d selects the sides: 0 is the end
 * side (right in left-to-right layout, left in right-to-left), 1 is the start side, and any other
 * value allows both. activePointerId ties tryCaptureView to the captured pointer until release.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends DragCallback {
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no view is held, so tryCaptureView accepts any pointer; otherwise it accepts only
     * the pointer already dragging.
     */
    public int activePointerId = -1;
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        this.activePointerId = i;
        this.startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // c is true only for the duration of the parent call.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float startDistance = width * swipeDismissBehavior.e;
        float endDistance = view.getWidth() * swipeDismissBehavior.f;
        float distance = Math.abs(left - this.startLeft);
        // Alpha falls linearly between the two distances; for example, width 200 with e 0.1 and f
        // 0.6 gives 20 and 120, and a distance of 70 gives alpha 1 - 50/100 = 0.5.
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVel, float yVel) {
        boolean dismiss;
        int targetLeft;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // A fling dismisses by direction alone: setting 2 on any fling, 0 only toward the end
        // side, 1 only toward the start side.
        if (xVel != 0.0f) {
            WeakHashMap weakHashMap = ViewCompat.a;
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.d;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = isRtl ? xVel < 0.0f : xVel > 0.0f;
            } else if (direction == 1) {
                dismiss = isRtl ? xVel > 0.0f : xVel < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            // Without velocity, the view must have travelled at least half its width, rounded; a
            // width of 101 needs 51 pixels.
            int distance = view.getLeft() - this.startLeft;
            dismiss = Math.abs(distance) >= Math.round(((float) view.getWidth()) * 0.5f);
        }
        if (!dismiss) {
            targetLeft = this.startLeft;
        } else if (xVel < 0.0f || view.getLeft() < this.startLeft) {
            targetLeft = this.startLeft - width;
        } else {
            targetLeft = this.startLeft + width;
        }
        // RequestRunnable is posted on every dismissal, and otherwise only when behavior.a.q
        // returns true for the target.
        if (swipeDismissBehavior.a.q(targetLeft, view.getTop()) || dismiss) {
            RequestRunnable runnable = new RequestRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = ViewCompat.a;
            view.postOnAnimation(runnable);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        int i2 = this.activePointerId;
        return (i2 == -1 || i2 == i) && this.behavior.s(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        int min;
        int max;
        WeakHashMap weakHashMap = ViewCompat.a;
        boolean isRtl = view.getLayoutDirection() == 1;
        int direction = this.behavior.d;
        // Example: startLeft 0, width 200 and setting 0 in left-to-right layout allow 0 to 200, so
        // a left of -30 becomes 0.
        if (direction == 0) {
            if (isRtl) {
                min = this.startLeft - view.getWidth();
                max = this.startLeft;
            } else {
                min = this.startLeft;
                max = view.getWidth() + min;
            }
        } else if (direction != 1) {
            min = this.startLeft - view.getWidth();
            max = view.getWidth() + this.startLeft;
        } else if (!isRtl) {
            min = this.startLeft - view.getWidth();
            max = this.startLeft;
        } else {
            min = this.startLeft;
            max = view.getWidth() + min;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int topBound) {
        // Vertical movement is cancelled by keeping the current top.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }
}
