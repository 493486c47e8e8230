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
    public final void onMeasure(int i, int i2) {
        int size = 0;
        // An UNSPECIFIED dimension (mode 0) counts as unknown and is treated as 0.
        int size2 = View.MeasureSpec.getMode(i) == 0 ? 0 : View.MeasureSpec.getSize(i);
        if (View.MeasureSpec.getMode(i2) != 0) {
            size = View.MeasureSpec.getSize(i2);
        }
        int min;
        // The side is the smaller known bound, so 200x150 becomes 150x150. If neither bound is
        // known, the view measures normally and then squares to the smaller result.
        if (size2 > 0 && size > 0) {
            min = Math.min(size2, size);
        } else {
            if (size2 > 0) {
                min = size2;
            } else {
                if (size > 0) {
                    min = size;
                } else {
                    super.onMeasure(i, i2);
                    min = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
                }
            }
        }
        this.setMeasuredDimension(min, min);
    }
}
