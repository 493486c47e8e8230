/*
 * Image view that always measures as a square, sized from the constraints its parent passes.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Mode 0 is MeasureSpec.UNSPECIFIED, which is read as no size given, so that side counts
        // as 0.
        int width = View.MeasureSpec.getMode(widthMeasureSpec) == 0 ? 0 : View.MeasureSpec.getSize(widthMeasureSpec);
        if (View.MeasureSpec.getMode(heightMeasureSpec) != 0) {
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        int min;
        // When both sides are given the smaller one wins, e.g. 300 by 200 gives 200 by 200; when
        // only one is given it is used for both.
        if (width > 0 && height > 0) {
            min = Math.min(width, height);
        } else {
            if (width > 0) {
                min = width;
            } else {
                if (height > 0) {
                    min = height;
                } else {
                    // When no size is given the image measures itself normally, and the smaller
                    // measured side is used.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    min = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
                }
            }
        }
        this.setMeasuredDimension(min, min);
    }
}
