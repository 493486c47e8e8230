/*
 * Base for a vertical equalizer slider view whose thumb position is animated. Progress maps to a y
 * value of paddingTop plus (15 - progress) steps, where each step is a thirtieth of the track
 * height, and the result goes through the subclass's toPixelY. Each change cancels the running
 * ValueAnimator and starts a new one from the old value to the new one. Every frame goes to
 * setNewValueAnim unless the slider is paused. The code casts itself to EqualizerSeekBar, so it
 * only works when the instance is that subclass.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import net.fenvaro.eq.bassbooster.view.EqualizerSeekBar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import net.fenvaro.eq.bassbooster.view.EqualizerSeekBar;

public abstract class SliderBase extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The single current animator; each change drops it and creates a new one instead of reusing
     * it.
     */
    public ValueAnimator animator;
    public float offset;
    public boolean paused;
    public int progress;
    public float scale;
    public float value;
    /**
     * Stores the userDriven flag from the last updateProgress call; nothing in this class reads
     * it.
     */
    public boolean userDriven;

    public SliderBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final Drawable loadDrawable(int resId) {
        if (getContext() != null) {
            return ContextCompat.getDrawable(getContext(), resId);
        }
        return null;
    }

    /**
     * Centres each non-null drawable horizontally at its intrinsic size times the scale. Null
     * entries are skipped.
     */
    public final void layoutDrawables(float scaleX, float scaleY, Drawable... drawables) {
        int dy;

        Rect rect = null;

        int count = drawables.length;
        for (int index = 0; index < count; index++) {
            Drawable drawable = drawables[index];
            if (drawable != null) {
                float width = drawable.getIntrinsicWidth() * scaleX;
                float height = drawable.getIntrinsicHeight() * scaleY;

                // Integer truncation applies: a view 100 wide and a drawable 31 wide give left =
                // (100 - 31) / 2 = 34.
                int left = (int) ((this.getWidth() - width) / 2.0F);
                int top = (int) ((this.getHeight() - height) / 2.0F);
                int right = (int) NumberUtilsKt.computeEdge(this.getWidth(), width, 2.0F, width);
                int bottom = (int) NumberUtilsKt.computeEdge(this.getHeight(), height, 2.0F, height);
                rect = new Rect(left, top, right, bottom);
                dy = this.getPaddingTop();
                // Keep the centred width but align the top edge with the padding
                rect = new Rect(rect.left, getPaddingTop(), rect.right, dy + rect.bottom - rect.top);
                drawable.setBounds(rect);
            }
        }
    }

    public abstract void setNewValueAnim(float f);

    /**
     * Animates from newValue to itself over 500 ms, so every frame reports the same value and the
     * thumb is set without visible motion.
     */
    private void setNewValue(float newValue) {
        ValueAnimator previous = this.animator;
        if (previous != null) {
            // Cancel, drop the listeners and clear the field first, so frames from the old
            // animator stop reaching onAnimationUpdate.
            previous.cancel();
            this.animator.removeAllListeners();
            this.animator = null;
        }
        this.animator = ValueAnimator.ofFloat(newValue, newValue);
        this.animator.setDuration(500L);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(this);
        this.animator.start();
    }

    public final void animateToProgress(int newProgress, boolean animate) {
        this.progress = newProgress;
        float oldValue = this.value;
        float f2 = getPaddingTop();
        // value is assigned twice, first the padded position and then its toPixelY result. With
        // paddingTop 10, pixelsPerStep 4 and progress 12, the position before conversion is 10 + 3
        // * 4 = 22.
        this.value = toPixelY(this.value = f2 + (15 - newProgress) * ((EqualizerSeekBar) this).pixelsPerStep);
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.animator.removeAllListeners();
            this.animator = null;
        }
        // The animation starts from the converted value saved before this call, so a running
        // animation is replaced from its last target, not from its current frame.
        this.animator = ValueAnimator.ofFloat(oldValue, this.value);
        long l;
        // The duration is 0 when the value does not change or animate is false, so the end value
        // is applied at once; otherwise it is 500 ms.
        if (oldValue == this.value || !animate) {
            l = 0L;
        } else {
            l = 500L;
        }
        this.animator.setDuration(l);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(this);
        this.animator.start();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // A paused slider cancels the animator on the frame it receives and does not push that
        // value.
        if (this.paused) {
            animation.cancel();
        } else {
            setNewValueAnim(((Float) animation.getAnimatedValue()).floatValue());
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        EqualizerSeekBar seekBar = (EqualizerSeekBar) this;

        // The track height excludes the top and bottom padding.
        seekBar.trackHeight = seekBar.getHeight() - seekBar.getPaddingTop() - seekBar.getPaddingBottom();

        seekBar.thumbBounds.left = 0.0F;
        // top is set to the new view height and then passed through toPixelY.
        seekBar.thumbBounds.top = (float) height;
        seekBar.thumbBounds.top = seekBar.toPixelY(seekBar.thumbBounds.top);

        seekBar.thumbBounds.right = (float) width;
        seekBar.thumbBounds.bottom = (float) height;
        seekBar.updateDrawables();
        // The bar spans 30 steps, progress 15 sits in the middle
        seekBar.pixelsPerStep = (seekBar.trackHeight * 1.0F / 30.0F);
        int progress = this.progress;
        float paddingTop = seekBar.getPaddingTop();
        // With a trackHeight of 300, each step is 10 px, so progress 10 gives paddingTop + 50 and
        // progress 15 gives paddingTop.
        float tmp = (15 - progress) * seekBar.pixelsPerStep + paddingTop;
        // The recomputed position goes through the zero-span animator, so the thumb moves to match
        // the new size without animating.
        setNewValue(value = toPixelY(value = tmp));
        return;
    }

    public abstract float toPixelY(float yPos);

    /**
     * With reset, the slider first snaps to progress 0 without animation, so the second call
     * animates from that position.
     */
    public final void updateProgress(int newProgress, boolean animate, boolean userDriven, boolean reset) {
        this.userDriven = userDriven;
        if (reset) {
            animateToProgress(0, false);
        }
        animateToProgress(newProgress, animate);
    }

    /**
     * A synchronized setter that applies the progress without animation or reset and marks the
     * change as user driven.
     */
    public synchronized void setProgress(int newProgress) {
        updateProgress(newProgress, false, true, false);
    }
}
