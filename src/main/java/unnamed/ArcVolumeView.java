/*
 * A round control whose value is an angle from 0 to sweepAngle. The background is drawn whole, the
 * arc drawable only inside a pie slice as wide as the value, and the thumb rotated to match.
 * Drawables come from EqPresetStore.current and are sized by rebuild, which onSizeChanged calls
 * once the view has a size. The value changes by dragging in onTouchEvent, which adds angle
 * differences to currentValue, or by ValueAnimator updates from setProgress and startAnimation
 * through setValueAnim. onDraw reports percent steps and touch releases to the listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

public abstract class ArcVolumeView extends BaseEffectView implements ValueAnimator.AnimatorUpdateListener {
    public final RectF arcRect;
    public final Paint arcPaint;
    /**
     * These three defaults are replaced in the constructor by values derived from horizontalAngle.
     */
    public int startAngle = 138;
    public int sweepAngle = 264;
    public int rotationOffset = 132;
    /**
     * lastAnimValue starts at -1 so that the first animated value reloads the thumb.
     */
    public float touchAngle, lastAnimValue = -1;
    /**
     * Degrees of sweep per reported percent step.
     */
    public final float percentUnit;
    /**
     * currentValue is the angle being drawn; targetValue is the angle that getPercent and
     * getProgress report and that animations head to.
     */
    public float currentValue = 0, targetValue = 0;
    /**
     * outOfBounds latches when a drag goes past four thirds of the radius and holds until the
     * gesture ends; needsNotify makes the next onDraw call onTouchReleased once.
     */
    public boolean enabled = true, outOfBounds = false, needsNotify = false;
    public Drawable thumbDrawable, baseDrawable;
    public float centerX, centerY;
    public float radius;
    public int lastPercentStep = 0;
    /**
     * The smallest side minus start and end padding, set in onSizeChanged and compared with the
     * background width in rebuild.
     */
    public int diameter = 0;
    /**
     * The background's intrinsic width, which caps each side in onMeasure; it stays 0 when there
     * is no background.
     */
    public int baseSize;
    public PercentChangeListener listener;
    public ValueAnimator animator;
    /** The shake that MainActivity plays when volume-up is pressed at the maximum. */
    public ValueAnimator shakeAnimator;
    public float scale = 1f;//缩放比例
    public boolean touchInside = false;
    public boolean notifyEnabled = true;
    public final boolean isVolume;
    public final int maxProgress;
    public final PaintFlagsDrawFilter drawFilter;
    /**
     * When set, rebuild scales the drawables to the diameter even when that enlarges them.
     */
    public boolean notLimitScale = false;


    public ArcVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SoundEffectView);
        boolean isPercent = ta.getBoolean(R.styleable.SoundEffectView_isPercent, true);
        maxProgress = ta.getInt(R.styleable.SoundEffectView_maxProgress, 1000);
        isVolume = ta.getBoolean(R.styleable.SoundEffectView_isVolume, false);
        int horizontalAngle = ta.getInt(R.styleable.SoundEffectView_horizontalAngle, 0);
        notLimitScale = ta.getBoolean(R.styleable.SoundEffectView_isNotLimitScale, false);
        ta.recycle();
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcRect = new RectF();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (horizontalAngle != 0) {
            startAngle = horizontalAngle;
        } else {
            startAngle = 0;
        }
        // The arc is symmetric about the bottom: horizontalAngle 138 gives a sweep of 360 - 48 * 2
        // = 264 degrees, from 138 to 402, leaving a 96-degree gap.
        if (startAngle != 0) {
            sweepAngle = 360 - (startAngle - 90) * 2;
        } else {
            throw new IllegalArgumentException("Incorrect angle setting !");
        }
        // With a sweep of 264, v is 2.64 degrees per percent and rotationOffset is 132, the middle
        // of the sweep.
        float v = sweepAngle / 100f;
        rotationOffset = sweepAngle / 2;
        percentUnit = isPercent ? v : v / 2f;

        //背景
        Drawable background = loadDrawable(isVolume ? EqPresetStore.current.volumeBackground : EqPresetStore.current.effectBackground);
        if (background != null) {
            baseSize = background.getIntrinsicWidth();
        }
    }

    // angle of (x, y) around the center, in degrees
    public static float computeAngle(float centerX, float centerY, float x, float y) {
        // Angles run clockwise on screen from the positive x axis, within 0 to 360: a point down
        // and to the right at 45 degrees gives 45, and one up and to the left gives 225. A point
        // straight above the center, or the center itself, gives -90; the move handler's wrap of
        // jumps past 270 absorbs this.
        float deltaX = x - centerX;
        float deltaY = y - centerY;
        double v = 0;

        if (deltaX != 0) {
            double abs = Math.abs(deltaY / deltaX);
            if (deltaX > 0) {
                v = deltaY >= 0 ? Math.atan(abs) : 2 * Math.PI - Math.atan(abs);
            } else {
                v = deltaY >= 0 ? Math.PI - Math.atan(abs) : Math.PI + Math.atan(abs);
            }
        } else if (deltaY > 0) {
            v = Math.PI / 2;
        } else {
            v = -Math.PI / 2;
        }
        return (float) (v * 180 / Math.PI);
    }

    private void setValueAnim(float v) {
        currentValue = v;
        // A value unchanged since the last frame skips reloading and rescaling the thumb.
        if (lastAnimValue == currentValue) {
            invalidate();
            return;
        }
        if (v != 0) {
            if (enabled) {
                thumbDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeThumbOn : EqPresetStore.current.effectThumbOn);
            } else {
                thumbDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeThumbOff : EqPresetStore.current.effectThumbOff);
            }
        } else {
            thumbDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeThumbOff : EqPresetStore.current.effectThumbOff);
        }
        scaleDrawables(scale, thumbDrawable);
        lastAnimValue = currentValue;
        invalidate();
    }

    public final void scaleDrawables(float scale, Drawable... drawables) {
        // Each drawable is centred in the view at scale times its intrinsic size; a 300-pixel
        // drawable at scale 0.5 in a 400-pixel view gets bounds 125 to 275.
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                //获取drawable的固有宽高
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                float nw = width * scale;
                float nh = height * scale;
                drawable.setBounds(new Rect((int) ((getWidth() - nw) / 2), (int) ((getHeight() - nh) / 2), (int) ((getWidth() + nw) / 2), (int) ((getHeight() + nh) / 2)));
            }
        }
    }

    public boolean canAnimate = true;

    public final void startAnimation() {
        // Only the first call animates: nothing in this class sets canAnimate back to true.
        if (!canAnimate) return;
        canAnimate = false;
        // A running animator is cancelled first so that its updates cannot overwrite the new
        // animation's values.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // The opening animation always sweeps up from 0 to targetValue in 600 ms.
        animator = ValueAnimator.ofFloat(0, targetValue);

        animator.setDuration(600);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void setOnPercentChangeListener(PercentChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // The parent is asked not to intercept on every event; onTouchEvent hands events back when
        // a touch lands or moves too far from the centre.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /** The theme's drawables are loaded again (after a theme change). */
    public final void applyTheme() {
        rebuild();
    }

    /** The page with the arc became visible: the arc's opening animation plays. */
    public final void refresh() {
        startAnimation();
    }

    public final void rebuild() {
        // Before layout the view has no size, so nothing is loaded; onSizeChanged calls this again
        // later.
        if (getWidth() > 0 && getHeight() > 0) {
            Drawable donutDrawable;
            if (enabled) {
                donutDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeArcOn : EqPresetStore.current.effectArcOn);
                thumbDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeThumbOn : EqPresetStore.current.effectThumbOn);
            } else {
                donutDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeArcOff : EqPresetStore.current.effectArcOff);
                thumbDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeThumbOff : EqPresetStore.current.effectThumbOff);
            }
            baseDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeBackground : EqPresetStore.current.effectBackground);
            if (baseDrawable != null) {
                // Scale follows the diameter only when the diameter is smaller than the background
                // or notLimitScale is set; otherwise scale keeps its previous value, 1 at first. A
                // diameter of 300 and a background of 400 give 0.75.
                boolean isLimit = diameter < baseDrawable.getIntrinsicWidth();
                if (notLimitScale || isLimit) {
                    scale = (diameter * 1f) / (baseDrawable.getIntrinsicWidth() * 1.0f);
                }
            }
            scaleDrawables(scale, thumbDrawable, baseDrawable);
            if (donutDrawable != null) {
                // 限制 尺寸比例
                int width = (int) (donutDrawable.getIntrinsicWidth() * scale);
                int height = (int) (donutDrawable.getIntrinsicHeight() * scale);
                Bitmap bitmap = null;
                // A size that rounds to zero yields no bitmap, so the shader and arcRect keep
                // their earlier values.
                if (width > 0 && height > 0) {
                    //创建一个新的位图图像，它将用作绘图表面
                    bitmap = Bitmap.createBitmap(width, height, donutDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    donutDrawable.setBounds(0, 0, width, height);
                    donutDrawable.draw(canvas);
                }
                Matrix matrix = new Matrix();
                if (bitmap != null) {
                    float w = bitmap.getWidth();
                    float h = bitmap.getHeight();
                    RectF tempSrc = new RectF(0, 0, w, h);
                    RectF tempDst = new RectF(getWidth() / 2.0f - w / 2, getHeight() / 2.0f - h / 2, getWidth() / 2.0f + w / 2, getHeight() / 2.0f + h / 2);
                    // Source and destination are the same size, so the matrix only shifts the
                    // bitmap to the view's centre.
                    matrix.setRectToRect(tempSrc, tempDst, Matrix.ScaleToFit.CENTER);
                    BitmapShader tempShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    tempShader.setLocalMatrix(matrix);
                    arcPaint.setShader(tempShader);
                    // arcRect becomes the bitmap's on-screen bounds, so the pie slice drawn in
                    // onDraw uncovers the shaded arc image.
                    matrix.mapRect(arcRect, tempSrc);
                }
            }
            // Half the scaled background width; onTouchEvent accepts touches within four thirds of
            // it.
            radius = baseDrawable != null ? scale * baseDrawable.getIntrinsicWidth() / 2f : 0f;
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;

            invalidate();
        }
    }

    @Override
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
        rebuild();
    }

    @Override
    public int getPercent() {
        // For example, with a sweep of 264 and a target of 132, this returns 50, or 100 when
        // isPercent is false.
        // Rounded, as float division can fall just short: 264 / 1.32 gives 199.99998.
        return Math.round(targetValue / percentUnit);
    }

    @Override
    public int getProgress() {
        // Truncated, not rounded: a target of 132 out of 264 with maxProgress 1000 gives 500.
        return (int) (targetValue / sweepAngle * maxProgress);
    }

    @Override
    public void setProgress(int progress) {
        // Values set from code are not reported as percent changes until the next touch turns
        // notifyEnabled back on.
        this.notifyEnabled = false;
        float startValue = targetValue;
        // For example, progress 250 of 1000 on a 264-degree sweep targets 66 degrees; the
        // animation starts from the previous target.
        targetValue = progress * 1f / maxProgress * sweepAngle;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animator = ValueAnimator.ofFloat(startValue, targetValue);
        animator.setDuration(600);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // A finger on the dial cancels the running animation, so the drag alone controls the
        // value.
        if (touchInside) {
            animation.cancel();
            return;
        }
        float newValue = (float) animation.getAnimatedValue();
        setValueAnim(newValue);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (baseDrawable == null) return;
        canvas.setDrawFilter(drawFilter);
        // The percent comes from the drawn value, so animated frames can report steps along the
        // way, but a step is reported only when it differs from the last one.
        int percent = Math.round(currentValue / percentUnit);
        if (percent != lastPercentStep) {
            lastPercentStep = percent;
            if (listener != null && notifyEnabled) {
                listener.onPercentChanged(percent);
            }
        }
        canvas.save();
        baseDrawable.draw(canvas);
        canvas.restore();
        canvas.save();

        // The pie slice from startAngle is filled through the arc bitmap's shader, showing the arc
        // image only up to the value.
        canvas.drawArc(arcRect, startAngle, currentValue == 0 ? 0.001f : currentValue, true, arcPaint);

        // At a value equal to rotationOffset the thumb is drawn unrotated; at 0 it turns back by
        // half the sweep, 132 degrees for a sweep of 264.
        canvas.rotate(currentValue - rotationOffset, getWidth() / 2f, getHeight() / 2f);
        if (thumbDrawable != null) thumbDrawable.draw(canvas);

        canvas.restore();
        // needsNotify is set on touch release, so onTouchReleased fires once, after the frame that
        // shows the released value.
        if (listener != null && needsNotify) {
            listener.onTouchReleased();
        }
        needsNotify = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view is square, sized to the smaller of the background width and its own smaller
        // side: specs of 500 by 400 give 350 with a 350 background, or 400 with a 600 one.
        int minHW = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        int needs = baseSize;
        if (needs < minHW) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(needs, MeasureSpec.getMode(widthMeasureSpec)), MeasureSpec.makeMeasureSpec(needs, MeasureSpec.getMode(heightMeasureSpec)));
        } else {
            super.onMeasure(MeasureSpec.makeMeasureSpec(minHW, MeasureSpec.getMode(widthMeasureSpec)), MeasureSpec.makeMeasureSpec(minHW, MeasureSpec.getMode(heightMeasureSpec)));
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        diameter = Math.min(getWidth(), getHeight()) - getPaddingStart() - getPaddingEnd();
        rebuild();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            if (listener != null) {
                listener.onTouchWhileDisabled();
            }
            return false;
        }
        notifyEnabled = true;

        float eventAngle;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.thumbDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeThumbPressed : EqPresetStore.current.effectThumbPressed);
                scaleDrawables(scale, thumbDrawable);
                float x = event.getX();
                float y = event.getY();
                touchAngle = computeAngle(centerX, centerY, x, y);
                double touchLength = Math.pow(event.getX() - getWidth() / 2f, 2) + Math.pow(event.getY() - getHeight() / 2f, 2);
                // Touches farther than four thirds of the radius from the centre are refused, and
                // the parent may intercept again; a radius of 150 accepts touches within 200
                // pixels.
                if (touchLength > Math.pow(radius * 4.0f / 3.0f, 2)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                double touchZone = Math.pow(radius / 2.0f + radius, 2);

                // touchInside makes onAnimationUpdate cancel any running animation.
                touchInside = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float x2 = event.getX();
                float y2 = event.getY();
                eventAngle = computeAngle(centerX, centerY, x2, y2);
                double touchLength2 = Math.pow(x2 - getWidth() / 2f, 2) + Math.pow(y2 - getHeight() / 2f, 2);

                // Once a drag strays too far from the centre, the rest of the gesture is ignored
                // until release or cancel clears outOfBounds.
                if (outOfBounds || touchLength2 > Math.pow(radius * 4.0f / 3.0f, 2)) {
                    outOfBounds = true;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                float animValue = eventAngle - touchAngle;

                // Crossing the 0/360 line makes the raw difference jump; moving from 359 to 1
                // gives -358, which is corrected to +2.
                if (animValue < -270) {
                    animValue += 360;
                } else if (animValue > 270) {
                    animValue -= 360;
                }
                touchAngle = eventAngle;
                currentValue += animValue;
                // The value is clamped to the sweep, and targetValue follows, so getPercent and
                // getProgress report the dragged value.
                if (currentValue > sweepAngle) currentValue = sweepAngle;
                if (currentValue < 0) currentValue = 0;
                targetValue = currentValue;
                if (listener != null) {
                    listener.onProgressDragging();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                outOfBounds = false;
                // enabled is true here, so the lit thumb depends only on a nonzero value.
                if (currentValue != 0) {
                    thumbDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeThumbOn : EqPresetStore.current.effectThumbOn);
                } else {
                    thumbDrawable = loadDrawable(isVolume ? EqPresetStore.current.volumeThumbOff : EqPresetStore.current.effectThumbOff);
                }
                scaleDrawables(scale, thumbDrawable);
                needsNotify = true;
                invalidate();
                touchInside = false;
                break;
        }
        return true;
    }
}
