/*
 * Paints black outside a rounded-rectangle path and leaves the inside undrawn, so the view covers
 * only the corners of its area. The constructor reads the top and bottom corner sizes,
 * onSizeChanged rebuilds clipPath from them for the new size, and onDraw fills everything outside
 * that path.
 */
package net.fenvaro.eq.bassbooster.view;

import android.graphics.Color;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NumberUtilsKt;
import unnamed.StyleableIds;

public final class FilletMaskView extends View {

    public float topRadius;
    public float bottomRadius;
    public final Path clipPath;

    public FilletMaskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");

        Context context2 = this.getContext();
        // If no attributes are read, bottomRadius keeps this value of 25 scaled by applyDimension,
        // and topRadius stays 0.
        bottomRadius = (int) (context2 != null ? NumberUtilsKt.applyDimension(context2, 1, 25) : 0);
        clipPath = new Path();

        TypedArray obtainStyledAttributes = context != null ? context.obtainStyledAttributes(attributeSet, StyleableIds.FilletMaskView) : null;


        if (obtainStyledAttributes != null) {

            // Each attribute is cut to an int, scaled with applyDimension and doubled, because it
            // is used as the side of the square holding a quarter circle, that is, as a diameter.
            topRadius = (context != null ? (int) NumberUtilsKt.applyDimension(context, 1, (int) obtainStyledAttributes.getFloat(StyleableIds.FilletMaskView_radiusTop, 0.0f)) : 0) * 2;
            bottomRadius =
                    2 * ((context != null ? (int) NumberUtilsKt.applyDimension(context, 1, (int) obtainStyledAttributes.getFloat(StyleableIds.FilletMaskView_radiusBottom, 25.0f)) : 0));
        }

        if (obtainStyledAttributes != null) {
            obtainStyledAttributes.recycle();
        }
    }

    public static void setSquareBounds(RectF rect, float x, float y, float size) {
        // A side of 0 or less becomes 0.1 px so the arc still has a non-empty oval; with topRadius
        // 0 the top corners come out practically square.
        float side = size <= 0.0f ? 0.1f : size;
        rect.left = x;
        rect.top = y;
        rect.right = x + side;
        rect.bottom = y + side;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.save();
        // DIFFERENCE keeps only the area outside the path, so black covers just the corners.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.BLACK);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rectF = new RectF();
        RectF rectF2 = new RectF();
        RectF rectF3 = new RectF();
        RectF rectF4 = new RectF();

        float top = this.topRadius;
        setSquareBounds(rectF, 0.0f, 0.0f, top);
        setSquareBounds(rectF2, this.getWidth() - top, 0.0f, top);
        float bottom = this.bottomRadius;
        setSquareBounds(rectF3, this.getWidth() - bottom, this.getHeight() - bottom, bottom);
        setSquareBounds(rectF4, 0.0f, this.getHeight() - bottom, bottom);
        Path path = this.clipPath;
        path.reset();
        // The arcs run clockwise from the top-left corner: left side to top, top to right side,
        // right side to bottom, and bottom back to the left side. arcTo joins each arc to the last
        // with a straight edge, and filling treats the open contour as closed.
        path.addArc(rectF, -180.0f, 90.0f);
        path.arcTo(rectF2, -90.0f, 90.0f);
        path.arcTo(rectF3, 0.0f, 90.0f);
        path.arcTo(rectF4, 90.0f, 90.0f);
    }
}
