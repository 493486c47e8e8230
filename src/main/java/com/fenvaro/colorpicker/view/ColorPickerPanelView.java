/*
 * Draws a swatch of one color inside a thin border, with an AlphaPatternDrawable painted under the
 * fill. onSizeChanged computes the border and inner color rectangles and sizes the pattern to the
 * inner one; onDraw relies on those having been set. The setters store the new color and call
 * invalidate so the next draw uses it.
 */
package com.fenvaro.colorpicker.view;

import android.graphics.Color;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AlphaPatternDrawable;

public class ColorPickerPanelView extends View {
public RectF borderRect;
public int color;
public int borderColor;
public RectF colorRect;
public final Paint borderPaint;
public final Paint colorPaint;
public AlphaPatternDrawable alphaPatternDrawable;
public float density;

public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.density = 1.0f;
        this.borderColor = -9539986;
        this.color = Color.BLACK;
        this.borderPaint = new Paint();
        this.colorPaint = new Paint();
        // Replaces the 1.0 default with the screen density, which later scales the pattern size.
        this.density = getContext().getResources().getDisplayMetrics().density;
        }

public int getBorderColor() {
        return this.borderColor;
        }

public int getColor() {
        return this.color;
        }

@Override
public final void onDraw(Canvas canvas) {
        RectF rect = this.colorRect;
        int color = this.borderColor;
        this.borderPaint.setColor(color);
        canvas.drawRect(this.borderRect, this.borderPaint);
        if (this.alphaPatternDrawable != null) {
            this.alphaPatternDrawable.draw(canvas);
        }

        this.colorPaint.setColor(this.color);
        canvas.drawRect(rect, this.colorPaint);
        }

@Override
public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(width, height);
        }

@Override
public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.borderRect = new RectF();
        this.borderRect.left = (float) this.getPaddingLeft();
        this.borderRect.right = (float) (w - this.getPaddingRight());
        this.borderRect.top = ((float) this.getPaddingTop());
        this.borderRect.bottom = ((float) (h - this.getPaddingBottom()));
        // color area sits 1px inside the border
        this.colorRect = new RectF(this.borderRect.left + 1.0f, this.borderRect.top + 1.0f, this.borderRect.right - 1.0f, this.borderRect.bottom - 1.0f);
        // Pattern size scales with density, e.g. density 2.0 gives 10.
        this.alphaPatternDrawable = new AlphaPatternDrawable((int) (this.density * 5.0f));
        // Bounds are the color rectangle rounded to whole pixels, so the pattern never covers the
        // border.
        this.alphaPatternDrawable.setBounds(Math.round(this.colorRect.left), Math.round(this.colorRect.top), Math.round(this.colorRect.right), Math.round(this.colorRect.bottom));
        }

public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        this.invalidate();
        }

/**
 * invalidate schedules a redraw so the new color shows.
 */
public void setColor(int color) {
        this.color = color;
        this.invalidate();
        }
}
