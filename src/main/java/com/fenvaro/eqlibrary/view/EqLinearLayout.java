/*
 * Lays out its children as equal cells along its orientation, sized from the available width or
 * height and halfNumber, and not from the children's own requests. halfNumber comes from an XML
 * attribute and defaults to 10. Counting stops at the first gone child, so only the leading run of
 * non-gone children is counted and remeasured.
 */
package com.fenvaro.eqlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import unnamed.StyleableIds;

public final class EqLinearLayout extends LinearLayoutCompat {
    /**
     * Half the number of cells that fill the available size; each cell is size * 2 / halfNumber,
     * so it must not be zero unless exactly five children are counted.
     */
    public int halfNumber;

    public EqLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.halfNumber = 10;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.EqLinearLayout);
        this.halfNumber = typedArray.getInt(StyleableIds.EqLinearLayout_halfNumber, 10);
        typedArray.recycle();
    }

    public final int getHalfNumber() {
        return this.halfNumber;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int num;
        // Orientation 0 is horizontal.
        if (getOrientation() == 0) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            int childCount = getChildCount();
            int index = 0;
            int visibleCount = 0;
            // Only the children before the first gone one are counted
            while (index < childCount) {
                View child = getChildAt(index);
                if (child.getVisibility() == View.GONE) {
                    break;
                }
                index++;
                visibleCount++;
            }
            // Exactly five visible children each get a fifth of the size
            int childSize = (size * 2) / (visibleCount != 5 ? this.halfNumber : 10);
            // The layout takes exactly cells × cell size: width 1000 and halfNumber 10 with 3
            // counted children give 200 px cells and a 600 px layout. The children are then
            // remeasured at exactly one cell, overriding the sizes from the pass above.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(childSize * visibleCount, View.MeasureSpec.EXACTLY), heightMeasureSpec);
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(childSize, View.MeasureSpec.EXACTLY);
            int measureCount = getChildCount();
            for (int i = 0; i < measureCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.GONE) {
                    return;
                } else {
                    child.measure(makeMeasureSpec, heightMeasureSpec);
                }
            }
        } else {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int childCount = getChildCount();
            int counted = 0;
            for (int index = 0; index < childCount; index++) {
                View child = getChildAt(index);
                if (child.getVisibility() == View.GONE) {
                    break;
                } else {
                    counted = counted + 1;
                }
            }
            num = counted;
            // Vertical mirror: cell height comes from the available height, and the width spec
            // goes to the children unchanged.
            int childSize = (size * 2) / (num != 5 ? this.halfNumber : 10);
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(num * childSize, View.MeasureSpec.EXACTLY));
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(childSize, View.MeasureSpec.EXACTLY);
            int measureCount = getChildCount();
            for (int i = 0; i < measureCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.GONE) {
                    break;
                } else {
                    child.measure(widthMeasureSpec, makeMeasureSpec);
                }
            }
        }
    }

    /**
     * Only a changed value triggers a new layout pass.
     */
    public final void setHalfNumber(int halfNumber) {
        if (this.halfNumber != halfNumber) {
            this.halfNumber = halfNumber;
            requestLayout();
        }
    }
}
