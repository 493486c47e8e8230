package com.fenvaro.marquee;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The edge-lighting on/off switch. A tap flips show and tells the listener; setIsShow sets it
 * without telling. When on, it draws the on-bitmap if one is set, else a green track.
 */
public class MarqueeSwitchButton extends View implements View.OnClickListener {
    /** Told when a tap switches the button. */
    public interface OnChangeListener {
        void onEnableChanged(boolean enabled);
    }

    public boolean show;
    private Bitmap onBitmap;
    private OnChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MarqueeSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setIsShow(boolean show) {
        this.show = show;
        invalidate();
    }

    public void setOnBitmap(Bitmap bitmap) {
        onBitmap = bitmap;
        invalidate();
    }

    public void setOnchangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setIsShow(!show);
        if (listener != null) {
            listener.onEnableChanged(show);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        float r = getHeight() / 2f;
        if (show && onBitmap != null) {
            canvas.drawBitmap(onBitmap, null, rect, null);
            return;
        }
        paint.setColor(show ? 0xFF2E7D32 : 0xFF9E9E9E);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(show ? getWidth() - r : r, r, r * 0.8f, paint);
    }
}
