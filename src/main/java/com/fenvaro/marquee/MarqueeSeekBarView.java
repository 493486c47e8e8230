package com.fenvaro.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.SeekValueListener;

/**
 * The edge-lighting settings' seek bar: a track, the progress in its colour and a round thumb, in
 * whole steps from 0 to the maximum. It takes no touch while disabled (setEnable) or while linked
 * to another bar (setLink), which then sets it through setProgress.
 */
public class MarqueeSeekBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxValue = 100;
    private int progress;
    private int progressColor = 0xFF00C2FF;
    private boolean enable = true;
    private boolean link;
    private SeekValueListener listener;

    public MarqueeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        invalidate();
    }

    /** The progress and thumb colour; grey while the bar is disabled. */
    public void setProgressColor(int color, boolean enabled) {
        progressColor = enabled ? color : Color.GRAY;
        invalidate();
    }

    public void applyColor(int color, boolean enabled) {
        setProgressColor(color, enabled);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(1, maxValue);
        invalidate();
    }

    /** Sets the starting value without telling the listener. */
    public void setInitProgress(int progress) {
        this.progress = Math.max(0, Math.min(maxValue, progress));
        invalidate();
    }

    /** Sets the value and tells the listener, as a drag does. */
    public void setProgress(int progress) {
        setInitProgress(progress);
        if (listener != null) {
            listener.onProgressChanged(this.progress);
        }
    }

    public int getValue() {
        return progress;
    }

    public void setLink(boolean link) {
        this.link = link;
        invalidate();
    }

    public void setOnSeekBarChangeListener(SeekValueListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float radius() {
        return getHeight() / 4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cy = getHeight() / 2f;
        float x = r + (getWidth() - 2 * r) * progress / maxValue;
        paint.setStrokeWidth(r / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(enable && !link ? progressColor : Color.GRAY);
        canvas.drawLine(r, cy, x, cy, paint);
        canvas.drawCircle(x, cy, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || link || getWidth() <= 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float r = radius();
            int value = Math.round((event.getX() - r) / (getWidth() - 2 * r) * maxValue);
            value = Math.max(0, Math.min(maxValue, value));
            if (value != progress) {
                setProgress(value);
            }
        }
        return true;
    }
}
