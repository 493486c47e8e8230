/*
 * Draws one vertical equalizer band slider covering -15 to +15 dB and converts between a thumb
 * position and a decibel value in both directions. Values set in code become a thumb top
 * coordinate in setNewValue and are animated through onAnimationUpdate, while touch moves shift
 * thumbRect.top directly. onDraw then turns that top back into whole decibels and reports changes
 * to the OnSeekBarChangeListener. A value only takes effect once the view is laid out:
 * onSizeChanged sizes the track, loads the skin bitmaps and applies any value queued while
 * trackHeight was still zero.
 */
package net.fenvaro.eq.bassbooster.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import music.bassbooster.equalizer.pay.R;

import unnamed.DisplayUtils;
import unnamed.EqSkin;
import unnamed.EqualizerSettings;
import unnamed.SkinManager;

public class EqulizerSeekBar extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Set on the canvas at each draw so that text and bitmaps are drawn with anti-aliasing and
     * bitmap filtering.
     */
    public PaintFlagsDrawFilter drawFilter;
    /**
     * Labels used in five-band mode; getBandLabel falls back to longBandLabels for indexes 5 and
     * above.
     */
    public static final String[] shortBandLabels = {"60", "230", "910", "3.6K", "14K(HZ)"};
    public static final String[] longBandLabels = {"31(Hz)", "62", "125", "250", "500",
            "1K", "2K", "4K", "8K", "16K"};
    public Paint labelPaint;
    public Paint valuePaint;
    public Paint titlePaint;

    public ValueAnimator valueAnimator;

    /**
     * When this is 2, every onDraw ends by calling onAnimationTick.
     */
    public int animationMode = 1;

    /**
     * Filled in init with 50 decelerate-curve samples at (i+1)/50, so the last entry is 1.0.
     */
    public float[] interpolatedFactors = new float[50];

    public int backgroundResId;
    public int disabledBarResId;
    public int activeBarResId;
    public int thumbResId;
    public int disabledThumbResId;
    public int pressedThumbResId;

    /**
     * Resource id of the thumb bitmap currently loaded, either the enabled or the disabled
     * variant.
     */
    public int thumbBitmapResId;

    /**
     * Resource id of the bar bitmap currently loaded, either the active or the disabled variant.
     */
    public int barResId;

    public boolean enabled = true;

    /**
     * Vertical pixels for one dB; the track spans 30 dB, so a 300 px track gives 10.
     */
    public float pixelsPerDb = 1.0f;
    /**
     * Half the label text height; with textBaseline it puts a text baseline so that the text box
     * touches the top or bottom edge of the view.
     */
    public float halfTextHeight;
    public float textBaseline;
    /**
     * Spans the full width from the thumb's centre line down to the view bottom; onDraw clips the
     * bar to it, so only the part below the thumb is painted.
     */
    public RectF thumbRect = new RectF();

    /**
     * Starts at -16, which lies outside -15..15, so the first value computed in onDraw always
     * counts as a change and is reported.
     */
    public double lastDb = -16.0;
    public boolean scaled;
    /**
     * Natural height: bar bitmap height plus top and bottom padding; onMeasure never asks for
     * more.
     */
    public int viewHeight;
    public Bitmap backgroundBitmap = null;
    public Bitmap barBitmap = null;
    public Bitmap thumbBitmap = null;
    /**
     * Pixel height of the draggable range, starting at getPaddingTop().
     */
    public int trackHeight = 0;

    public float lastTouchY = 0.0f;

    public float touchDeltaY = 0.0F;

    /**
     * Last decibel value shown in the value text and passed to the listener.
     */
    public int currentDb = 0;

    /**
     * Set by each touch event and cleared by the next draw, so onProgressChanged reports fromUser
     * only for redraws caused by a touch.
     */
    public boolean touched = false;

    public boolean notifyListener = true;

    /**
     * While true, the next draw skips recomputing and reporting the dB value; applySettings sets
     * it and onDraw clears it.
     */
    public boolean programmaticUpdate = false;

    /**
     * True between an accepted ACTION_DOWN and ACTION_UP or ACTION_CANCEL; a running value
     * animation cancels itself while this is set.
     */
    public boolean dragging = false;

    public OnSeekBarChangeListener listener;


    public EqulizerSeekBar(Context context, AttributeSet attrX) {
        super(context, attrX);
        init(context);
    }

    /**
     * In ten-band mode the index maps straight to longBandLabels; otherwise indexes 0-4 use the
     * short labels and higher ones fall back to the long list, so index 6 gives "2K".
     */
    public static String getBandLabel(int index) {
        if (EqualizerSettings.Companion.getInstance().isTenBandMode()) {
            return longBandLabels[index];
        }
        if (index < shortBandLabels.length) {
            return shortBandLabels[index];
        }
        return longBandLabels[index];
    }

    /**
     * Called for each animation frame to move the thumb and redraw.
     */
    private void setNewValueAnim(float top) {
        thumbRect.top = top;
        invalidate();
    }

    /**
     * Keeps y within the track, from getPaddingTop() to getPaddingTop() + trackHeight; with
     * padding 40 and track 300, the value 500 becomes 340.
     */
    public final float clampTop(final float y) {
        float tmpResult = 0.0F + y;
        if (tmpResult < (float) getPaddingTop()) {
            return getPaddingTop();
        } else if (tmpResult > (float) (trackHeight + getPaddingTop())) {
            return (float) (trackHeight + getPaddingTop());
        } else {
            return tmpResult;
        }
    }

    /**
     * Same limits as clampTop, applied to top plus a drag offset.
     */
    public final float clampTopWithOffset(final float top, final float yOffset) {
        float tmpResult = top + yOffset;
        if (tmpResult < (float) getPaddingTop()) {
            return getPaddingTop();
        } else if (tmpResult > (float) (trackHeight + getPaddingTop())) {
            return (float) (trackHeight + getPaddingTop());
        } else {
            return tmpResult;
        }
    }

    public final void init(Context context) {
        this.drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // Not used in the rest of init; sizes are converted through DisplayUtils instead.
        float dm = context.getResources().getDisplayMetrics().density;

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titlePaint.setColor(Color.parseColor("#c3c3c3"));
        titlePaint.setTextSize(DisplayUtils.Companion.toPx(context, 20));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setShadowLayer(5f, 0, 0, Color.BLACK);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(DisplayUtils.Companion.toPx(context, 12));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();

        // The text box is bottom - top tall (top is negative), so drawing at y = halfTextHeight +
        // textBaseline puts the box's top at y = 0.
        halfTextHeight = (fontMetrics.bottom - fontMetrics.top)/2;
        textBaseline = halfTextHeight - fontMetrics.bottom;

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextSize(DisplayUtils.Companion.toPx(context, 12));
        valuePaint.setTextAlign(Paint.Align.CENTER);


        // Without a current skin every resource id stays 0, and the decoders below fall back to
        // R.drawable.btn_eq_off.
        EqSkin config = SkinManager.currentSkin;
        if (config != null) {
            backgroundResId = config.getBackgroundRes();
            disabledBarResId = config.getDisabledBarRes();

            activeBarResId = config.getActiveBarRes();
            thumbResId = config.getThumbRes();
            disabledThumbResId = config.getDisabledThumbRes();
            pressedThumbResId = config.getPressedThumbRes();

            barResId = disabledBarResId;
            thumbBitmapResId = disabledThumbResId;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), disabledThumbResId != 0 ? disabledThumbResId : R.drawable.btn_eq_off);
        //设置控制条上下边距的padding
        int padding = (int) (bitmap.getHeight() * 3.0f / 8.0f +fontMetrics.bottom - fontMetrics.top);
        setPadding(0, padding, 0, padding);
        // This bitmap was only needed for its height.
        bitmap.recycle();
        this.barBitmap = BitmapFactory.decodeResource(getResources(), barResId != 0 ? barResId : R.drawable.btn_eq_off);
        viewHeight = this.barBitmap.getHeight() + getPaddingTop() + getPaddingBottom();

        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        float percentageIncrement = 1.0f/(float)interpolatedFactors.length;
        // Each entry i is the decelerate curve at (i+1)/50, so entry 0 is the curve at 0.02.
        for (int i = 0; i < interpolatedFactors.length; i++) {
            interpolatedFactors[i] = interpolator.getInterpolation((float) (i + 1) * percentageIncrement);
        }
    }

    /**
     * Decodes the current skin bitmaps and fits them to the track. It does nothing before the view
     * has a size.
     */
    public final void loadBitmaps() {
        if(getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        try {
            this.thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbBitmapResId);
            this.barBitmap = BitmapFactory.decodeResource(getResources(), barResId);
            this.backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundResId);
            if (barBitmap == null) {
                return;
            }

            // A bar taller than the track is squeezed vertically; otherwise the track shrinks to
            // the bar height.
            scaled = trackHeight < barBitmap.getHeight();

            if (scaled) {
                Matrix matrix = new Matrix();
                // Background and bar both scale by trackHeight / bar height; a 400 px bar on a 200
                // px track scales by 0.5.
                matrix.postScale(1.0f, trackHeight * 1.0f / (barBitmap.getHeight() * 1.0f));
                this.backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0,
                        backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), matrix, false);
                this.barBitmap = Bitmap.createBitmap(barBitmap, 0, 0,
                        barBitmap.getWidth(), barBitmap.getHeight(), matrix, false);
            } else {
                // For example, a 400 px track with a 300 px bar becomes 300 px, and pixelsPerDb
                // becomes 10.
                trackHeight = this.barBitmap.getHeight();
                pixelsPerDb = trackHeight * 1.0f / 30.0f;
            }

            onBitmapsLoaded();

            if (this.barBitmap != null) {
                int mask_padding = (getWidth() - barBitmap.getWidth()) / 2;
            }
        } catch(IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void setColors(int valueColor, int titleColor, int labelColor) {
        this.valuePaint.setColor(valueColor);
        this.titlePaint.setColor(titleColor);
        this.labelPaint.setColor(labelColor);
    }

    /**
     * Switches to the given skin and picks the active or disabled bar and thumb from the flag,
     * which also decides whether touches are accepted. The redraw that follows does not recompute
     * or report a value.
     */
    public void applySettings(EqSkin config, boolean angleActivesp) {
        backgroundResId = config.getBackgroundRes();
        disabledBarResId = config.getDisabledBarRes();

        activeBarResId = config.getActiveBarRes();
        thumbResId = config.getThumbRes();
        disabledThumbResId = config.getDisabledThumbRes();
        pressedThumbResId = config.getPressedThumbRes();

        barResId = disabledBarResId;
        thumbBitmapResId = disabledThumbResId;

        enabled = angleActivesp;

        programmaticUpdate = true;

        barResId = angleActivesp ? activeBarResId : disabledBarResId;
        thumbBitmapResId = angleActivesp ? thumbResId : disabledThumbResId;
        
        loadBitmaps();
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A drag owns the thumb, so any value animation still running is stopped instead of
        // overriding the finger.
        if(dragging) {
            animation.cancel();
        } else {
            float value = (Float) animation.getAnimatedValue();
            setNewValueAnim(value);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(this.drawFilter);
        try {
            // A top outside the track is moved to the vertical centre of the content area.
            if (this.thumbRect.top < (float) getPaddingTop() ||
                    this.thumbRect.top > (getPaddingTop() + trackHeight)) {
                this.thumbRect.top = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0F + getPaddingTop();
            }

            if (backgroundBitmap != null) {
                float backgroundX = (getWidth() - backgroundBitmap.getWidth()) / 2.0F;
                canvas.drawBitmap(backgroundBitmap, backgroundX, getPaddingTop(), null);
            }

            if(!programmaticUpdate) {
                // Distance from the track bottom in dB, shifted by 15; with track 300, pixelsPerDb
                // 10 and top 100 px below the padding, (300 - 100) / 10 - 15 = 5.
                currentDb = (int) (Math.rint((trackHeight - (thumbRect.top - getPaddingTop())) / pixelsPerDb) - 15.0D);
                if (lastDb != (double) currentDb) {
                    lastDb = (double) currentDb;
                    if (listener != null) {
                        // The clamp is applied only when a listener exists, and lastDb keeps the
                        // unclamped value.
                        currentDb = currentDb <= 15 ? Math.max(currentDb, -15) : 15;
                        if (notifyListener) {
                            listener.onProgressChanged(currentDb, touched);
                        }
                    }
                }
            }
            touched = false;

            if (barBitmap != null) {
                canvas.save();
                canvas.clipRect(this.thumbRect);
                canvas.drawBitmap(barBitmap, (getWidth() - barBitmap.getWidth()) / 2.0F, getPaddingTop(), null);
                canvas.restore();
            }

            // Value text sits in the top padding row, with its box starting at y = 0.
            canvas.drawText(String.valueOf(currentDb > 0 ? currentDb : (currentDb == 0 ? currentDb
                            : currentDb)),
                    getWidth() / 2.0F,
                    halfTextHeight + textBaseline,
                    valuePaint);
            // The tag must be an Integer band index; the label box ends at the view bottom.
            canvas.drawText(getBandLabel((Integer) getTag()),
                    getWidth() / 2.0F,
                    (float)getHeight() - halfTextHeight + textBaseline,
                    labelPaint);

            if (thumbBitmap != null) {
                float leftThumb = (getWidth() - thumbBitmap.getWidth()) / 2.0F;
                // The thumb bitmap is centred vertically on thumbRect.top.
                canvas.drawBitmap(thumbBitmap, leftThumb, this.thumbRect.top - (float) ((this.thumbBitmap.getHeight()) / 2.0F), null);
            }

            programmaticUpdate = false;

            if (animationMode == 2) {
                onAnimationTick();

            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightExplicit = MeasureSpec.getSize(heightMeasureSpec);
        // Only the size is capped to viewHeight; the mode from the parent is kept.
        if (viewHeight < heightExplicit) {
            int heightConstrained = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.getMode(heightMeasureSpec));
            heightMeasureSpec = heightConstrained;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Content height, which loadBitmaps may then shrink to the bar bitmap height.
        this.trackHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float trackWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        thumbRect.left = 0.0F;

        // Starting at h and then clamping puts the thumb at the track bottom, the -15 dB position.
        this.thumbRect.top = (float) h;
        this.thumbRect.top = clampTop(this.thumbRect.top);
        this.thumbRect.right = (float) w;
        this.thumbRect.bottom = (float) h;

        loadBitmaps();

        // Recomputed after loadBitmaps so that it matches the final trackHeight.
        pixelsPerDb = trackHeight * 1.0F / 30.0F;

        // The int overload runs for a queued dB value and the float overload for the current thumb
        // top.
        if (pendingDb != null) {
            int pending = pendingDb;
            pendingDb = null;
            setNewValue(pending);
        } else {
            setNewValue(currentTop);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves a disabled slider's touches to other views.
        if(!enabled) {
            return false;

        }

        touched = true;

        final float y = event.getY();

        int action = event.getAction();
        notifyListener = true;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Touches are only accepted within one thumb height above or below the thumb position
                final float touchZoneYMin = this.thumbRect.top - this.thumbBitmap.getHeight();
                // The zone runs from one thumb height above the thumb centre to one below it. It
                // relies on thumbBitmap having been loaded.
                final float touchZoneYMax = this.thumbBitmap.getHeight() * 2 + touchZoneYMin;

                if (y < touchZoneYMin || y > touchZoneYMax) {
                    // Returning false on DOWN means no further events of this gesture reach the
                    // view, and the parent may take them.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                } else {
                    // Stops a scrolling parent from stealing the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    this.thumbBitmap = BitmapFactory.decodeResource(getResources(), pressedThumbResId);
                    onBitmapsLoaded();
                    lastTouchY = y;
                    dragging = true;
                    invalidate();
                }

                break;

            case MotionEvent.ACTION_MOVE:

                // Movement is relative, so the thumb does not jump to the finger; each delta is
                // added and clamped to the track.
                touchDeltaY = (y - lastTouchY);
                lastTouchY = y;
                this.thumbRect.top = clampTopWithOffset(this.thumbRect.top, touchDeltaY);
                // Saving the top keeps the dragged position when onSizeChanged runs again.
                currentTop = thumbRect.top;

                if (listener != null) {
                    // Called on every move event, not once per drag.
                    listener.onStartTracking();
                }

                // The resulting draw turns the new top into dB and reports it with fromUser true.
                invalidate();

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Puts back the normal enabled thumb in place of the pressed one.
                this.thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbResId);
                onBitmapsLoaded();
                invalidate();
                if (listener != null) {
                    listener.onStopTracking();
                }
                this.dragging = false;
                break;
            default:
                break;
        }

        return true;
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int value, boolean fromUser);

        void onStartTracking();

        void onStopTracking();
    }

    public final void onAnimationTick() {
    }

    public final void onBitmapsLoaded() {
    }

    public void setCurrentDBValue(int newValue) {
        setNewValue(newValue);
    }

    public void setDBValue(int n) {
        setNewValue(n);
    }


    public void setInitDbValue(int n) {
        setNewValue(n);
    }

    /**
     * Converts dB to a thumb top and animates to it over 500 ms; for example, 5 dB with
     * pixelsPerDb 10 gives a top 100 px below the padding. Before layout the value is only queued.
     */
    public void setNewValue(int value) {
        if (trackHeight <= 0) {
            // Not laid out yet; the value is applied once the track has a size.
            pendingDb = value;
            return;
        }
        float oldPos = currentTop;
        currentTop = (getPaddingTop() + (15 - value) * pixelsPerDb);
        currentTop = clampTop(currentTop);

        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }

        valueAnimator = ValueAnimator.ofFloat(oldPos, currentTop);
        // Zero duration when the position does not change, so the thumb is set at once.
        valueAnimator.setDuration(oldPos == currentTop ? 0 : 500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(this);
        valueAnimator.start();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        this.listener = l;
    }

    /**
     * Target thumb top of the last value set in code or of the last drag position.
     */
    public float currentTop = 0.0f;

    /**
     * Holds a dB value requested before layout; onSizeChanged applies it and clears it.
     */
    private Integer pendingDb = null;

    /**
     * Starts and ends at the same top, so over 500 ms this keeps setting thumbRect.top to top.
     * currentTop is left unchanged.
     */
    public void setNewValue(float top) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }

        valueAnimator = ValueAnimator.ofFloat(top, top);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(this);
        valueAnimator.start();
    }
}
