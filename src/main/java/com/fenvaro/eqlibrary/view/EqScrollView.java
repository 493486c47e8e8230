/*
 * Horizontal scroll view that shares touch gestures with its parent. It claims a gesture only for
 * mostly sideways movement, and lets the parent intercept when scrolled to either end. It measures
 * its first child to its own size minus padding, keeping the incoming modes. It needs at least one
 * child, since both touch dispatch and measuring read a child without checking.
 */
package com.fenvaro.eqlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

public final class EqScrollView extends HorizontalScrollView {
    public int lastTouchX;
    public int lastTouchY;

    public EqScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        ViewParent parent = getParent();
        // Parent interception is blocked only while scrolled away from both ends: scrollX is not 0
        // and the last child's right edge is not at the visible right edge. At scrollX 0 the
        // parent may take the gesture.
        parent.requestDisallowInterceptTouchEvent(getChildAt(getChildCount() - 1).getRight() != getWidth() + getScrollX() && getScrollX() != 0);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        boolean intercept = false;
        int action = motionEvent.getAction();
        // Only move events can intercept; down and up just record the position.
        if (action == MotionEvent.ACTION_MOVE) {
            // Travel is measured from the previous event: dx 15 and dy 3 give 12 and intercept,
            // while dx 8 and dy 0 do not. The scroll view's own interception is not consulted.
            intercept = Math.abs(x - this.lastTouchX) - Math.abs(y - this.lastTouchY) > 10;
        }
        this.lastTouchX = x;
        this.lastTouchY = y;
        return intercept;
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        View childAt = getChildAt(0);
        if (childAt.getVisibility() == View.GONE) {
            return;
        }
        // Space inside the padding; a negative result on an axis falls back to that axis's
        // original spec.
        int paddingEnd = size - getPaddingStart() - getPaddingEnd();
        int paddingBottom = size2 - getPaddingTop() - getPaddingBottom();
        if (paddingEnd >= 0 && paddingBottom >= 0) {
            childAt.measure(View.MeasureSpec.makeMeasureSpec(paddingEnd, mode), View.MeasureSpec.makeMeasureSpec(paddingBottom, mode2));
            return;
        }
        if (paddingEnd >= 0) {
            childAt.measure(View.MeasureSpec.makeMeasureSpec(paddingEnd, mode), heightMeasureSpec);
        } else if (paddingBottom >= 0) {
            childAt.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(paddingBottom, mode2));
        } else {
            childAt.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
