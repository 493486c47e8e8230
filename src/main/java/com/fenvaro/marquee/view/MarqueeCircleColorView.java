package com.fenvaro.marquee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A round swatch of one border colour in the edge-lighting settings' colour list. */
public class MarqueeCircleColorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarqueeCircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getColor() {
        return paint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
