/*
 * Draws a vertical equalizer slider whose thumb position maps to a whole decibel value, +15 at the
 * top of the padded track and -15 at the bottom. onSizeChanged loads and scales the bitmaps,
 * derives pixelsPerDb and centres the thumb at 0 dB. Finger moves are stored as pendingDelta, and
 * onDraw applies and clamps them, then recomputes currentDbValue from the thumb. setCurrentDBValue
 * instead starts a 50-frame eased animation, which onDraw advances one step per frame through
 * stepAnimation.
 */
package com.fenvaro.eqlibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import unnamed.BitmapIds;
import unnamed.DrawableIds;
import unnamed.SeekBarListener;

/**
 * Only thumbRect.top moves; left, right and bottom stay at the view's edges, so the rectangle
 * spans from the thumb centre down to the bottom.
 */
@Deprecated
public class EqulizerSeekBar extends View {
    public int animationIndex;
    public float animationDelta;
    public float animationStartTop;
    /**
     * True from a down event that lands on the thumb until the next up or cancel; the dB label is
     * drawn only while it is set.
     */
    public boolean dragging = false;
    /**
     * Set whenever the thumb may have moved; onDraw applies pendingDelta and clamps only while it
     * is set, then clears it.
     */
    public boolean dirty;
    public boolean enabled = true;
    public final float density;
    public final Paint paint;
    /**
     * Track pixels per dB (trackHeight / 30); stays 1 until the first size change.
     */
    public float pixelsPerDb = 1.0f;
    public int currentDbValue;
    public Bitmap backgroundBitmap = null;
    public Bitmap scaleBitmap = null;
    public Bitmap thumbBitmap = null;
    public int bitmapOffsetX = 0;
    public int trackHeight = 0;
    public float lastTouchY = 0.0f;
    /**
     * Finger movement from the last move event, consumed by the next onDraw.
     */
    public float pendingDelta = 0.0f;
    public final RectF thumbRect = new RectF();
    public final int defaultResId = DrawableIds.bg_eq_01_default;
    /**
     * 2 while an animation from setCurrentDBValue runs, 3 once it has finished; onDraw steps the
     * animation only in state 2.
     */
    public int animationState = 1;
    public final float[] interpolatedValues = new float[50];
    /**
     * Top padding, the y of the +15 dB end; set only when the bitmaps load at a non-zero size.
     */
    public int topOffset;

    public EqulizerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = context.getResources().getDisplayMetrics().density;
        this.dirty = true;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(-1);
        paint.setTextSize(this.density * 25.0f);
        paint.setFakeBoldText(true);
        if (this.enabled) {
            this.thumbBitmap = BitmapFactory.decodeResource(getResources(), BitmapIds.thumbEnabled);
        } else {
            this.thumbBitmap = BitmapFactory.decodeResource(getResources(), BitmapIds.thumbDisabled);
        }
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        // Entry i holds the decelerate curve at (i + 1) / 50, so entry 0 (input 0.02) is about
        // 0.04 and the last, at input 1, is the full distance; the loop returns from the
        // constructor once all 50 are filled.
        float step = 1.0f / this.interpolatedValues.length;
        int index = 0;
        while (true) {
            float[] values = this.interpolatedValues;
            if (index >= values.length) {
                return;
            }
            values[index] = decelerateInterpolator.getInterpolation(step * (index + 1));
            index++;
        }
    }

    public void setOnSeekBarChangeListener(SeekBarListener listener) {
    }

    /**
     * Moves the thumb to the next eased point between animationStartTop and animationStartTop +
     * animationDelta and invalidates; the call after the last frame ends the animation by setting
     * state 3 and resetting the index.
     */
    public final void stepAnimation() {
        int index = this.animationIndex;
        if (index < this.interpolatedValues.length) {
            this.thumbRect.top = this.animationStartTop + (this.animationDelta * this.interpolatedValues[index]);
            // Drops any finger delta so it cannot offset the animated position.
            this.pendingDelta = 0.0f;
            this.animationIndex = index + 1;
            this.dirty = true;
            invalidate();
            return;
        }
        this.animationState = 3;
        this.animationIndex = 0;
    }

    public int getCurrentDBValue() {
        return this.currentDbValue;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float textOffset;
        try {
            super.onDraw(canvas);
            Bitmap bitmap = this.backgroundBitmap;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, this.bitmapOffsetX, this.topOffset, (Paint) null);
            }
            RectF rect = this.thumbRect;
            try {
                float top = 0.0f;
                // The thumb is clamped to [topOffset, topOffset + trackHeight] only on dirty
                // frames; with topOffset 20 and trackHeight 300 a top of 340 becomes 320.
                if (this.dirty) {
                    rect.top += this.pendingDelta;
                    this.pendingDelta = 0.0f;
                    float current = rect.top;
                    int minTop = this.topOffset;
                    if (current < minTop) {
                        top = minTop;
                    } else {
                        float maxTop = minTop + this.trackHeight;
                        if (current > maxTop) {
                            top = maxTop;
                        } else {
                            top = current;
                        }
                    }
                    rect.top = top;
                }
                // Distance of the thumb above the track bottom, over pixelsPerDb, rounded, minus
                // 15: with trackHeight 300 (10 px per dB) and the thumb 100 px below the top
                // padding, (300 - 100) / 10 - 15 = 5.
                this.currentDbValue = (int) (Math.rint((this.trackHeight - (this.thumbRect.top - getPaddingTop())) / this.pixelsPerDb) - 15.0d);
                if (this.scaleBitmap != null) {
                    canvas.save();
                    // Clipping to thumbRect shows the scale bitmap only from the thumb down, so
                    // the filled part follows the thumb.
                    canvas.clipRect(rect);
                    canvas.drawBitmap(this.scaleBitmap, this.bitmapOffsetX, getPaddingTop(), (Paint) null);
                    canvas.restore();
                }
                if (this.thumbBitmap != null) {
                    canvas.drawBitmap(this.thumbBitmap, (float) ((getWidth() - this.thumbBitmap.getWidth()) / 2), rect.top - (this.thumbBitmap.getHeight() / 2), (Paint) null);
                    // The label sits 2 dp above the thumb bitmap but never above the top padding.
                    float textY = rect.top - (this.density * 2.0f + this.thumbBitmap.getHeight() / 2);
                    float textX = (float) (this.bitmapOffsetX + (this.thumbBitmap.getWidth() / 2));
                    if (textY < ((float) getPaddingTop())) {
                        textY = (float) getPaddingTop();
                    }
                    int value = this.currentDbValue;
                    float scale = this.density;
                    // Shifts the label left by 21 dp for two-digit values, 12 dp for other
                    // non-zero values and 7 dp for 0; positive values get a plus sign.
                    if (value > 9 || value < -9) {
                        textOffset = 21.0f;
                    } else {
                        textOffset = value == 0 ? 7.0f : 12.0f;
                    }
                    float x = textX - (scale * textOffset);
                    if (this.dragging) {
                        if (value > 0) {
                            canvas.drawText("+" + String.valueOf(value), x, textY, this.paint);
                        } else {
                            canvas.drawText(String.valueOf(value), x, textY, this.paint);
                        }
                    }
                }
                // stepAnimation invalidates again, so each drawn frame schedules the next until
                // the animation ends.
                if (this.animationState == 2) {
                    stepAnimation();
                }
                this.dirty = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.thumbRect.left = 0.0f;
        this.thumbRect.top = (float) height;
        this.thumbRect.right = (float) width;
        this.thumbRect.bottom = (float) height;
        this.trackHeight = (getHeight() - getPaddingTop()) - getPaddingBottom();
        Bitmap backgroundBitmap;
        try {
            if (getWidth() > 0 && getHeight() > 0) {
                if (this.enabled) {
                    this.thumbBitmap = BitmapFactory.decodeResource(getResources(), BitmapIds.thumbEnabled);
                } else {
                    this.thumbBitmap = BitmapFactory.decodeResource(getResources(), BitmapIds.thumbDisabled);
                }
                Bitmap scaleBitmap = BitmapFactory.decodeResource(getResources(), this.defaultResId);
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), BitmapIds.trackBackground);
                Matrix matrix = new Matrix();
                // Both bitmaps keep their width and are stretched vertically by trackHeight over
                // the scale bitmap's height; a 150 px scale bitmap and trackHeight 300 give a
                // factor of 2.
                matrix.postScale(1.0f, (((float) this.trackHeight) * 1.0f) / ((float) scaleBitmap.getHeight()));
                if (backgroundBitmap != null) {
                    this.backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), matrix, false);
                }
                this.scaleBitmap = Bitmap.createBitmap(scaleBitmap, 0, 0, scaleBitmap.getWidth(), scaleBitmap.getHeight(), matrix, false);
                if (this.scaleBitmap != null) {
                    // onDraw uses this centring offset for the background, the scale bitmap and
                    // the label x.
                    this.bitmapOffsetX = (getWidth() - this.scaleBitmap.getWidth()) / 2;
                }
                this.topOffset = getPaddingTop();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.pixelsPerDb = (((float) this.trackHeight) * 1.0f) / 30.0f;
        setDBValue(0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!this.enabled) {
            return false;
        }
        float y = event.getY();
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Stores only this step's delta; onDraw adds it and clamps, so a drag past
                    // either track end pins the thumb there.
                    this.pendingDelta = y - this.lastTouchY;
                    this.lastTouchY = y;
                    this.dirty = true;
                    invalidate();
                    return true;
                } else if (action != 3) {
                    return true;
                }
            }
            this.thumbBitmap = BitmapFactory.decodeResource(getResources(), BitmapIds.thumbEnabled);
            this.dragging = false;
            this.dirty = true;
            invalidate();
        } else {
            RectF rect = this.thumbRect;
            // A down counts only within two thirds of the thumb height around the thumb centre; a
            // 60 px thumb at y 200 accepts 160 to 240.
            float upperBound = rect.top - (this.thumbBitmap.getHeight() * 2 / 3);
            float lowerBound = rect.top + (this.thumbBitmap.getHeight() * 2 / 3);
            if (y < upperBound || y > lowerBound) {
                // Refusing the down means the rest of the gesture is not delivered here and the
                // parent may take it.
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // Keeps the parent from intercepting once a drag starts on the thumb.
            getParent().requestDisallowInterceptTouchEvent(true);
            this.thumbBitmap = BitmapFactory.decodeResource(getResources(), BitmapIds.thumbPressed);
            this.lastTouchY = y;
            this.dragging = true;
            this.dirty = true;
            invalidate();
        }
        return true;
    }

    /**
     * Animates to desiredDB rather than jumping: the delta runs from the current top to topOffset
     * + pixelsPerDb * (15 - desiredDB), and the first frame is applied at once. currentDbValue
     * follows the thumb through onDraw.
     */
    public void setCurrentDBValue(int desiredDB) {
        this.animationDelta = (((float) this.topOffset) + (this.pixelsPerDb * ((float) (15 - desiredDB)))) - this.thumbRect.top;
        this.animationStartTop = this.thumbRect.top;
        this.animationState = 2;
        stepAnimation();
    }

    /**
     * Jumps without animation: 0 dB with topOffset 20 and pixelsPerDb 10 puts the top at 170.
     * Out-of-range values are clamped by the next onDraw, which also recomputes currentDbValue.
     */
    public void setDBValue(int dbValue) {
        this.currentDbValue = dbValue;
        this.thumbRect.top = ((float) this.topOffset) + (this.pixelsPerDb * ((float) (15 - dbValue)));
        this.pendingDelta = 0.0f;
        this.dirty = true;
        invalidate();
    }

    /**
     * Touch handling reads the flag directly; the thumb bitmap follows it only at the next size
     * change.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }
}
