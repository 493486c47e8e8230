/*
 * Draws one vertical equalizer band slider: a track, a fill clipped at the thumb position, the
 * thumb, the current level above the track and a band frequency label below it. Dragging moves the
 * thumb, and pixelToSize maps its y position to a level from -15 to 15. When a listener is set,
 * the next onDraw writes that level into the owning EqualizerFragment's bandLevels and starts
 * presetSyncCoroutine on the default dispatcher. Releasing the thumb swaps its image and asks
 * MainActivity to resetEffects. updateDrawables does nothing until the view has a size, and
 * updateColor tints the drawables only once ready is set.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.DrawableResources2;
import unnamed.EqPresetStore;
import unnamed.SeekBarListener;
import unnamed.EqSettings;
import unnamed.EqualizerFragment;
import unnamed.EqualizerHost;

import unnamed.NumberUtilsKt;
import unnamed.PresetSyncCoroutineKt;
import unnamed.SettingValue;
import unnamed.SliderBase;
import unnamed.StringResourceIds;
import unnamed.BzTheme;

public class EqualizerSeekBar extends SliderBase {
    /**
     * The view's Integer tag picks the label as a band index: with 10 bands longBandLabels is
     * always used, and with 5 bands shortBandLabels is used for tags 0 to 4.
     */
    public static final String[] shortBandLabels = {"60", "230", "910", "3.6K", "14KHZ"};
    public static final String[] longBandLabels = {"31Hz", "62", "125", "250", "500", "1K", "2K", "4K", "8K", "16K"};
    public SeekBarListener changeListener;
    public boolean enabled = true;
    /**
     * Track pixels per level step; updateDrawables sets it to trackHeight / 30 so the track spans
     * the 31 levels from -15 to 15, e.g. 300 px gives 10.
     */
    public float pixelsPerStep = 1.0f;
    /**
     * This class moves only the top edge, which serves as the thumb's vertical centre, the clip
     * for the fill and the reference for press hits.
     */
    public final RectF thumbBounds = new RectF();
    /**
     * Last level passed on by onDraw; -16 lies outside -15..15, so the first user-driven draw
     * always reports.
     */
    public double lastValue = -16.0d;
    /**
     * Track, fill and thumb drawables; updateDrawables reloads all three from the resource ids
     * below.
     */
    public Drawable offDrawable = null;
    public Drawable normalDrawable = null;
    public Drawable activeDrawable = null;
    public final PaintFlagsDrawFilter drawFilter;
    /**
     * Pixel height the thumb can travel, measured down from paddingTop; toPixelY and pixelToSize
     * both depend on it.
     */
    public int trackHeight = 0;
    public float lastTouchY = 0.0f;
    /**
     * Current band level, kept in -15..15 and drawn as text above the track.
     */
    public int value2 = 0;
    public final Paint titlePaint;
    public final float textBaseOffset;
    public final float textCenterOffset;
    public final Paint labelPaint;
    public final Paint valuePaint;
    /**
     * Track image height plus vertical padding; onMeasure never lets the bar grow taller than
     * this.
     */
    public final int maxHeight;
    /**
     * Set by every enabled touch, handed to presetSyncCoroutine by onDraw and cleared after each
     * draw.
     */
    public boolean valueChanged = false;
    /**
     * While set, draws skip reporting the level; only a draw that finishes without exception
     * clears it.
     */
    public boolean suppressUpdate = false;
    /**
     * Drawable resource ids taken from the theme for the track, fill, resting thumb, released
     * thumb and pressed thumb; 0 means the theme gave none.
     */
    public int offIndex;
    public int releaseIndex;
    public int currentIndex;
    public int pressIndex;
    public int normalIndex;
    public int activeIndex;
    // Colours (R.color ids) that EqualizerFragment gives the bar for its on/off state: the track,
    // the fill above the zero line, the thumb, and the band labels. updateColor() applies them.
    public int backGroundColor;
    public int fillColor;
    public int dotColor;
    public int dotOnColor;
    public int dotOffColor;
    public int labColor;
    /** Whether the bar shows its on state (the equalizer is on). */
    public boolean show;
    /** Set once the bar has its colours. */
    public boolean ready;

    public EqualizerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paused = false;
        userDriven = false;
        progress = 0;
        value = 0.0f;
        offset = 1.0f;
        scale = 1.0f;
        drawFilter = new PaintFlagsDrawFilter(0, 3);
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titlePaint.setColor(Color.parseColor("#c3c3c3"));
        // Text sizes go through applyDimension with unit 1; without a context they fall back to 0.
        titlePaint.setTextSize(context != null ? (int) NumberUtilsKt.applyDimension(context, 1, 20) : 0);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setShadowLayer(5.0f, 0.0f, 0.0f, Color.BLACK);
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(context != null ? (int) NumberUtilsKt.applyDimension(context, 1, 12) : 0);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        float f4 = fontMetrics.bottom;
        // With font metrics top -12 and bottom 4, the centre offset is 8 and the base offset 4, so
        // a baseline at 8 + 4 = 12 places the text from 0 to 16, flush with the top edge.
        textCenterOffset = (f4 - fontMetrics.top) / 2.0f;
        textBaseOffset = textCenterOffset - f4;
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextSize(context != null ? (int) NumberUtilsKt.applyDimension(context, 1, 12) : 0);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // Without a current theme all ids stay 0, and the constructor falls back to btn_eq_off for
        // its size estimates.
        BzTheme themeResources = EqPresetStore.current;
        if (themeResources != null) {
            offIndex = themeResources.seekBarBackgroundRes;
            normalIndex = themeResources.seekBarProgressRes;
            currentIndex = themeResources.thumbRes;
            activeIndex = themeResources.thumbRes;
            releaseIndex = themeResources.thumbReleasedRes;
            pressIndex = themeResources.thumbPressedRes;
        }
        // Vertical padding reserves three eighths of the thumb height plus one line of label text,
        // e.g. an 80 px thumb and 16 px text give 30 + 16 = 46 px at top and at bottom.
        int padding = (int) (((loadDrawable(currentIndex == 0 ? DrawableResources2.btn_eq_off : currentIndex).getIntrinsicHeight() * 3.0f) / 8.0f) + fontMetrics.bottom - fontMetrics.top);
        setPadding(0, padding, 0, padding);
        normalDrawable = loadDrawable(normalIndex == 0 ? DrawableResources2.btn_eq_off : normalIndex);
        maxHeight = getPaddingTop() + normalDrawable.getIntrinsicHeight() + getPaddingBottom();
    }

    @Override
    public final float toPixelY(float yPos) {
        if (yPos < getPaddingTop()) {
            return getPaddingTop();
        }
        if (yPos > getPaddingTop() + trackHeight) {
            return getPaddingTop() + trackHeight;
        }
        return yPos;
    }

    public final void updateDrawables() {
        // Before layout both sizes are 0, and nothing is loaded.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        try {
            activeDrawable = loadDrawable(activeIndex);
            normalDrawable = loadDrawable(normalIndex);
            offDrawable = loadDrawable(offIndex);
            // A track shorter than the fill image scales the images down by the ratio and keeps
            // the previous pixelsPerStep; otherwise the track is cut to the image height and the
            // step size is derived from it.
            if (trackHeight < normalDrawable.getIntrinsicHeight()) {
                offset = 1.0f;
                scale = (trackHeight * 1.0f) / (normalDrawable.getIntrinsicHeight() * 1.0f);
            } else {
                offset = 1.0f;
                scale = 1.0f;
                trackHeight = normalDrawable.getIntrinsicHeight();
                pixelsPerStep = (trackHeight * 1.0f) / 30.0f;
            }
            layoutDrawables(offset, scale, offDrawable, normalDrawable);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int level;
        float baseOffset = textBaseOffset;
        float centerOffset = textCenterOffset;
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        try {
            Drawable drawable = offDrawable;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            // Reports only when the level differs from the last one reported, a listener is set
            // and the change came from a touch.
            if (!suppressUpdate) {
                double reported = lastValue;
                int shown = value2;
                if (reported != shown) {
                    lastValue = shown;
                    if (changeListener != null && userDriven) {
                        level = shown;
                        // Level and flag are copied into locals because the coroutine runs later,
                        // after valueChanged has been cleared below.
                        boolean changed = valueChanged;
                        SeekBarListener listener = changeListener;
                        int[] levels = ((EqualizerFragment) listener.owner).bandLevels;
                        if (levels != null) {
                            // The fragment's band array is updated right away during the draw; the
                            // coroutine then receives owner, band index, level and touch flag on
                            // the default dispatcher.
                            levels[listener.bandIndex] = level;
                        }

                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PresetSyncCoroutineKt.presetSyncCoroutine(listener.owner, listener.bandIndex, level, changed, (Continuation) continuation));
                    }
                }
            }
            valueChanged = false;
            try {
                if (normalDrawable != null) {
                    // The clip limits the fill to thumbBounds; save and restore keep the clip off
                    // the text and thumb drawn next.
                    canvas.save();
                    canvas.clipRect(thumbBounds);
                    normalDrawable.draw(canvas);
                    canvas.restore();
                }
                // The level text uses a baseline of centre plus base offset to sit flush at the
                // top; the label below uses height minus centre plus base to sit flush at the
                // bottom.
                canvas.drawText(String.valueOf(value2), getWidth() / 2.0f, centerOffset + baseOffset, valuePaint);
                // The view tag must be an Integer band index; a missing or different tag throws,
                // and the catch below skips the rest of the draw, so suppressUpdate stays set.
                int intValue = ((Integer) getTag()).intValue();
                canvas.drawText(EqSettings.bandCount() == 10 ? longBandLabels[intValue] : intValue < 5 ? shortBandLabels[intValue] : longBandLabels[intValue], getWidth() / 2.0f, getHeight() - centerOffset + baseOffset, labelPaint);
                contactWithDrawable(canvas);
                suppressUpdate = false;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } catch (RuntimeException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Draws the thumb centred horizontally and centred vertically on thumbBounds.top, 1.2 times
     * larger in 5-band mode; e.g. a 50 x 40 image becomes 60 x 48 and, in a bar 100 px wide,
     * starts at x 20 and y thumbBounds.top - 24.
     */
    private void contactWithDrawable(Canvas canvas) {
        Drawable drawable = activeDrawable;
        if (drawable != null) {
            float intrinsicWidth = drawable.getIntrinsicWidth();
            // EqSettings.ensureLoaded runs before each read of EqSettings.setting, whose Boolean
            // value is true for 10 bands.
            EqSettings.ensureLoaded();
            SettingValue tenBandSetting = EqSettings.setting;
            float thumbWidth = intrinsicWidth * ((((Boolean) tenBandSetting.value).booleanValue() ? 10 : 5) == 10 ? 1.0f : 1.2f);
            float intrinsicHeight = activeDrawable.getIntrinsicHeight();
            EqSettings.ensureLoaded();
            float thumbHeight = intrinsicHeight * (((Boolean) tenBandSetting.value).booleanValue() ? 1.0f : 1.2f);
            Drawable drawable2 = activeDrawable;
            int width = (int) ((getWidth() - thumbWidth) / 2.0f);
            int top = (int) (thumbBounds.top - (thumbHeight / 2.0f));
            drawable2.setBounds(width, top, (int) NumberUtilsKt.computeEdge(getWidth(), thumbWidth, 2.0f, thumbWidth), (int) ((thumbBounds.top - (thumbHeight / 2.0f)) + thumbHeight));
            activeDrawable.draw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height is capped, and the parent's mode is kept, e.g. an offer of 900 with
        // maxHeight 500 becomes 500; smaller offers pass unchanged.
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int limit = maxHeight;
        if (limit < size) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(limit, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float top;
        // While disabled, a touch shakes the equalizer switch three times over 500 ms if it is
        // off, then shows a toast asking to turn the equalizer on; returning false drops the rest
        // of the gesture.
        if (!enabled) {
            SeekBarListener listener = changeListener;
            if (listener != null) {
                EqualizerFragment equalizerFragment = (EqualizerFragment) listener.owner;
                SwitchButton switchButton = equalizerFragment.binding.imgEqStatus;
                if (switchButton != null && !switchButton.isOn) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(-10.0f, 10.0f, 0.0f, 0.0f);
                    translateAnimation.setDuration(500L);
                    translateAnimation.setInterpolator(new CycleInterpolator(3.0f));
                    switchButton.clearAnimation();
                    switchButton.setAnimation(translateAnimation);
                    MainActivity mainActivity = equalizerFragment.mainActivity;
                    if (mainActivity != null) {
                        Toast.makeText(mainActivity, equalizerFragment.getString(StringResourceIds.media_turn_on_equalizer), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return false;
        }
        valueChanged = true;
        float y = motionEvent.getY();
        userDriven = true;
        int action = motionEvent.getAction();
        // A press counts only within one thumb height above or below the thumb centre, e.g. with
        // top 200 and a 40 px thumb, y from 160 to 240 is accepted; other presses are left to the
        // parent.
        if (action == MotionEvent.ACTION_DOWN) {
            top = thumbBounds.top - activeDrawable.getIntrinsicHeight();
            float intrinsicHeight = (activeDrawable.getIntrinsicHeight() * 2) + top;
            if (y < top || y > intrinsicHeight) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // Stopping the parent from intercepting keeps the rest of this gesture on the bar.
            getParent().requestDisallowInterceptTouchEvent(true);
            activeDrawable = loadDrawable(pressIndex);
            lastTouchY = y;
            paused = true;
            invalidate();
        } else {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    // The thumb follows the finger by the distance moved since the last event,
                    // clamped to the track, and the level is then recomputed from the new
                    // position.
                    float f = y - lastTouchY;
                    lastTouchY = y;
                    top = thumbBounds.top;
                    float pixelY = toPixelY(top + f);
                    thumbBounds.top = pixelY;
                    value = pixelY;
                    int pixelToSize = pixelToSize(pixelY - getPaddingTop());
                    value2 = pixelToSize;
                    if (pixelToSize > 15) {
                        value2 = 15;
                    } else {
                        value2 = Math.max(value2, -15);
                    }
                    progress = value2;
                    if (changeListener != null) {
                        EqualizerHost host = ((EqualizerFragment) changeListener.owner).equalizerHost;
                        // Each move that gets this far triggers a tap vibration, so the host must
                        // be a MainActivity.
                        if (host != null) {
                            ((MainActivity) host).vibrateTap();
                        }
                    }
                    invalidate();
                    return true;
                }
                // Actions other than move, up or cancel are consumed without change; up and cancel
                // fall through to the release step.
                if (action != MotionEvent.ACTION_CANCEL) {
                    return true;
                }
            }
            // On release the released thumb image is restored, MainActivity is asked to
            // resetEffects, and paused is cleared.
            activeDrawable = loadDrawable(releaseIndex);
            invalidate();
            SeekBarListener listener2 = changeListener;
            if (listener2 != null) {
                EqualizerHost host = ((EqualizerFragment) listener2.owner).equalizerHost;
                if (host != null) {
                    ((MainActivity) host).resetEffects();
                }
            }
            paused = false;
        }
        return true;
    }

    /** Tints the track, fill and thumb with the bar's colours and draws again. */
    public final void updateColor() {
        Context context = getContext();
        // Nothing happens until ready is set; enabled then follows show, so a bar shown off
        // rejects touches.
        if (context == null || !ready) {
            return;
        }
        enabled = show;
        // Drawables are reloaded before tinting, and mutate() gives each its own state so the tint
        // does not reach other users of the same resource; a colour id of 0 leaves that part
        // untinted.
        updateDrawables();
        if (offDrawable != null && backGroundColor != 0) {
            offDrawable.mutate().setTint(ContextCompat.getColor(context, backGroundColor));
        }
        if (normalDrawable != null && fillColor != 0) {
            normalDrawable.mutate().setTint(ContextCompat.getColor(context, fillColor));
        }
        if (activeDrawable != null && dotColor != 0) {
            activeDrawable.mutate().setTint(ContextCompat.getColor(context, dotColor));
        }
        if (labColor != 0) {
            labelPaint.setColor(ContextCompat.getColor(context, labColor));
        }
        invalidate();
    }

    public void setOnSeekBarChangeListener(SeekBarListener listener) {
        changeListener = listener;
    }

    // Maps a thumb offset inside the track to a band level in [-15, 15].
    private int pixelToSize(float offset) {
        // Counts steps up from the track bottom and shifts by 15, e.g. with trackHeight 300 and 10
        // px per step, offset 0 gives 15, 150 gives 0 and 300 gives -15; Math.rint rounds halves
        // to even.
        int level = (int) (Math.rint((trackHeight - offset) / pixelsPerStep) - 15.0d);
        if (level > 15) {
            return 15;
        }
        return Math.max(level, -15);
    }

    @Override
    public void setNewValueAnim(float yPos) {
        thumbBounds.top = yPos;
        int pixelToSize = pixelToSize(yPos - getPaddingTop());
        value2 = pixelToSize;
        if (pixelToSize > 15) {
            value2 = 15;
        } else {
            value2 = Math.max(value2, -15);
        }
        invalidate();
    }
}
