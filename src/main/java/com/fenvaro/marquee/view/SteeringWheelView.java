package com.fenvaro.marquee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.MarqueeAnimationCallback;

/**
 * A joystick that moves the punch hole: pressing starts the listener, dragging reports the knob's
 * offset from the centre as rates from -1 to 1 per axis, letting go resets it and the knob.
 */
public class SteeringWheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean enable = true;
    private float knobX;
    private float knobY;
    private MarqueeAnimationCallback listener;

    public SteeringWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        invalidate();
    }

    public void setOnPositionChangeListener(MarqueeAnimationCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        paint.setColor(0x33000000);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setColor(enable ? 0xFF00C2FF : 0xFF9E9E9E);
        canvas.drawCircle(getWidth() / 2f + knobX * r, getHeight() / 2f + knobY * r, r / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || listener == null || radius() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                listener.start();
                // fall through: the press point is the first offset
            case MotionEvent.ACTION_MOVE:
                float dx = (event.getX() - getWidth() / 2f) / radius();
                float dy = (event.getY() - getHeight() / 2f) / radius();
                float length = (float) Math.hypot(dx, dy);
                if (length > 1) {
                    dx /= length;
                    dy /= length;
                }
                knobX = dx;
                knobY = dy;
                listener.setRate(dx, dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = 0;
                knobY = 0;
                listener.reset();
                break;
        }
        invalidate();
        return true;
    }
}
