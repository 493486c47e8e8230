/*
 * Draws a filled, anti-aliased circle in a colour read from the ColorView styleable attribute,
 * with a fixed default when it is absent. Callers can read the colour or replace it later;
 * setColor updates the paint so the next draw uses the new colour.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableIds;

public class CustomColorView extends View {
    public Paint circlePaint;
    public int color;
    public final int padding;

    public CustomColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = null;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ColorView);
        color = typedArray.getColor(StyleableIds.ColorView_circleColr, Color.parseColor("#b52525"));
        typedArray.recycle();
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(color);
        // The padding is the display density times 2, e.g. 4 px at density 2.0, and it is applied
        // on all four sides.
        padding = (int) (context.getResources().getDisplayMetrics().density * 2.0f);
        this.setPadding(padding, padding, padding, padding);
    }

    public int getColor() {
        return color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circlePaint == null) {
            return;
        }
        // The circle fits the shorter side less padding at both ends, using integer division, e.g.
        // a 100 x 60 view with padding 4 gives centre (26, 26) and radius 26.
        int min = getWidth() > getHeight() ? getHeight() : getWidth();
        canvas.drawCircle((min - padding * 2) / 2, (min - padding * 2) / 2, (min - padding * 2) / 2, circlePaint);
    }

    public void setColor(int newColor) {
        color = newColor;
        circlePaint.setColor(color);
    }
}
