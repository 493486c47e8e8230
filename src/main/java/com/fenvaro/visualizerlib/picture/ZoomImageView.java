package com.fenvaro.visualizerlib.picture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * An ImageView whose suppMatrix is the image matrix. It zooms between baseScale (the fit-to-view
 * scale) and 4x by pinch or double tap, pans when larger than the view, and reports single taps.
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    public OnSingleTapListener listener;
    public boolean isAnimating;
    public float baseScale = 1.0f;
    public boolean needsInitialFit = true;
    /**
     * Scratch array reused by getScale so that no array is allocated per call.
     */
    public final float[] matrixValues = new float[9];
    public ScaleGestureDetector scaleDetector = null;
    public int lastPointerCount;

    // Gesture detector for double tap
    public GestureDetector gestureDetector;
    public final Matrix suppMatrix = new Matrix();

    public boolean isDragging;
    public float lastFocusX;
    public float lastFocusY;
    public int touchSlop;
    public boolean allowVerticalPan = true;
    public boolean allowHorizontalPan = true;

    public float downX;
    public float downY = 0;
    public boolean inDoubleTap;

    /** Posted by a tap's release and removed by a second tap, so a double tap is no single tap. */
    public final Runnable singleTap = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onSingleTap();
            }
        }
    };

    /**
     * Steps the scale towards the target every 16 ms, then snaps to it exactly.
     */
    public class ZoomAnimator implements Runnable {
        public float endScale, focusX, focusY, scaleFraction;

        public ZoomAnimator(float endScale, float focusX, float focusY) {
            this.endScale = endScale;
            this.focusX = focusX;
            this.focusY = focusY;

            final float currentScale = getScale();
            // Multiplies the scale by 7% per 16 ms frame. Example: going from 1.0 to 2.0 takes 11
            // steps (1.07^11 ≈ 2.105), and the overshoot is then corrected by a factor of 2 /
            // 2.105.
            this.scaleFraction = (currentScale < endScale) ? 1.07f : 0.93f;
        }

        @Override
        public void run() {
            suppMatrix.postScale(scaleFraction, scaleFraction, focusX, focusY);
            centerContent();
            setImageMatrix(suppMatrix);

            final float currentScale = getScale();

            // Stops once a step reaches or passes endScale. The final postScale by endScale /
            // currentScale lands on endScale exactly.
            if (!((scaleFraction > 1.0f && currentScale < endScale) || (scaleFraction < 1.0f
                    && endScale < currentScale))) {

                final float delta = endScale / currentScale;

                suppMatrix.postScale(delta, delta, focusX, focusY);
                centerContent();
                setImageMatrix(suppMatrix);

                // This is the only place isAnimating is cleared. Double taps are ignored until it
                // is.
                isAnimating = false;

            } else {
                postDelayed(this, 16);
            }
        }
    }

    public interface OnSingleTapListener {
        void onSingleTap();
    }

    public ZoomImageView(Context context) {
        this(context, null);
    }

    private RectF getMatrixRectF() {
        Matrix matrix = suppMatrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    public final boolean isDragBeyondSlop(float dx, float dy) {
        // Because of >=, a slop of 0 makes every move, even one of zero distance, count as a drag.
        return (Math.sqrt(dx * dx + dy * dy) >= touchSlop);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // setImageMatrix only takes effect with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                removeCallbacks(singleTap);
                inDoubleTap = true;
                if (isAnimating) {
                    return true;
                }
                final float x = ev.getX();
                final float y = ev.getY();

                // Double tap cycles the scale: below 2 goes to 2, from 2 up to 4 goes to 4, and 4
                // or more returns to baseScale. The tap point is the zoom focus.
                if (getScale() < 2.0f) {
                    postDelayed(new ZoomAnimator(2.0f, x, y), 16);
                } else if (getScale() >= 2.0f && getScale() < 4.0f) {
                    postDelayed(new ZoomAnimator(4.0f, x, y), 16);
                } else {
                    postDelayed(new ZoomAnimator(baseScale, x, y), 16);
                }

                isAnimating = true;
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(this);
    }

    /**
     * Gets the current scale from the suppMatrix.
     * 
     * @return The current scale.
     */
    public final float getScale() {
        suppMatrix.getValues(matrixValues);
        // MSCALE_X is the scale because only uniform postScale and postTranslate are applied to
        // suppMatrix.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Centers the image in the view.
     */
    public final void centerContent() {
        // Where the image covers an axis, gaps at the edges are closed. Where it is smaller, it is
        // centered. Example: with a view 1000 wide, an image 600 wide ending at 700 gets deltaX =
        // 500 - 700 + 300 = 100, so its left edge moves to 200.
        final RectF rect = getMatrixRectF();

        final int width = getWidth();
        final int height = getHeight();

        float deltaX = 0.0f;
        float deltaY = 0.0f;

        // Horizontal: close gaps at the edges when the image is at least as wide as the view
        if (rect.width() >= width) {
            if (rect.left > 0) {
                deltaX = -rect.left;
            }
            if (rect.right < width) {
                deltaX = width - rect.right;
            }
        }

        // Vertical: close gaps at the edges when the image is at least as tall as the view
        if (rect.height() >= height) {
            if (rect.top > 0) {
                deltaY = -rect.top;
            }
            if (rect.bottom < height) {
                deltaY = height - rect.bottom;
            }
        }

        // If the width is smaller than the view port, center it
        if (rect.width() < width) {
            deltaX = width * 0.5f - rect.right + 0.5f * rect.width();
        }

        // If the height is smaller than the view port, center it
        if (rect.height() < height) {
            deltaY = height * 0.5f - rect.bottom + 0.5f * rect.height();
        }

        suppMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Pulls the image back so that no gap shows at an edge in the directions panning is allowed.
     */
    public final void constrainTranslation() {
        // Unlike centerContent, this never centers. An axis whose pan flag is false is left
        // untouched.
        float deltaX = 0.0f;
        float deltaY = 0.0f;

        final RectF rect = getMatrixRectF();
        final float width = getWidth();
        final float height = getHeight();

        // If the top of image is below the top of the view
        if (rect.top > 0 && allowVerticalPan) {
            deltaY = -rect.top;
        }

        // If the bottom of the image is above the bottom of the view
        if (rect.bottom < height && allowVerticalPan) {
            deltaY = height - rect.bottom;
        }

        // If the left of the image is to the right of the left border
        if (rect.left > 0 && allowHorizontalPan) {
            deltaX = -rect.left;
        }

        // If the right of the image is to the left of the right border
        if (rect.right < width && allowHorizontalPan) {
            deltaX = width - rect.right;
        }

        suppMatrix.postTranslate(deltaX, deltaY);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so the tree observer does not keep a detached
        // view.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image is fitted and centered on the next layout.
        needsInitialFit = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * Calculates initial scale and center the image.
     * Callback called upon layout changes.
     */
    @Override
    public void onGlobalLayout() {
        // Runs on the first layout that has a drawable, and again after each new drawable. With no
        // drawable it tries again on the next layout.
        if (needsInitialFit) {
            Drawable d = getDrawable();
            if (d == null)
                return;

            final int viewWidth = getWidth();
            final int viewHeight = getHeight();

            final int imageWidth = d.getIntrinsicWidth();
            final int imageHeight = d.getIntrinsicHeight();

            // Only shrinks, never enlarges. Example: 2000x1000 in a 1000x1500 view gives 0.5.
            // 3000x3000 gives min(0.333, 0.5) = 0.333.
            float scale = 1.0f;

            if (imageWidth > viewWidth && imageHeight <= viewHeight) {
                scale = 1.0f * viewWidth / imageWidth;
            }

            if (imageHeight > viewHeight && imageWidth <= viewWidth) {
                scale = 1.0f * viewHeight / imageHeight;
            }
            if (imageWidth > viewWidth && imageHeight > viewHeight) {
                scale = Math.min(1.0f * viewWidth / imageWidth, 1.0f * viewHeight / imageHeight);
            }

            baseScale = scale;

            // Centers the image at its natural size with integer division. Scaling about the view
            // center then keeps it centered.
            suppMatrix.reset();
            suppMatrix.postTranslate((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2);
            suppMatrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            setImageMatrix(suppMatrix);

            needsInitialFit = false;
        }
    }

    /**
     * Scale the image matrix by the given scale factor.
     * 
     * @param scaleDetector The scale detector instance.
     * @return always true.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        final float currentScale = getScale();
        float scaleFactor = scaleDetector.getScaleFactor();

        if (getDrawable() == null) {
            return true;
        }

        // Prevent scaling beyond bounds
        if ((currentScale < 4.0f && scaleFactor > 1.0f) || (currentScale > baseScale && scaleFactor < 1.0f)) {

            if (scaleFactor * currentScale < baseScale) {
                scaleFactor = baseScale / currentScale;
            }

            if (scaleFactor * currentScale > 4.0f) {
                scaleFactor = 4.0f / currentScale;
            }

            suppMatrix.postScale(scaleFactor, scaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
            centerContent();
            setImageMatrix(suppMatrix);
        }
        return true;
    }

    /**
     * Scale gesture detection begin.
     * 
     * @param scaleDetector The scale detector instance.
     * @return Whether scale gesture should continue.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        // All gestures should continue.
        return true;
    }

    /**
     * Scale gesture detection ended.
     * 
     * @param scaleDetector The scale detector instance.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
        // Nothing to do.
    }

    /**
     * Handles user interactions for panning and zooming the image.
     * 
     * @param view The view that received the touch event.
     * @param event The motion event.
     * @return always true.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // A double tap is consumed here before pinch or pan handling sees it.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        scaleDetector.onTouchEvent(event);
        final int pointerCount = event.getPointerCount();

        float sumX = 0.0f;
        float sumY = 0.0f;
        // Pans by the average of all pointers, so a two-finger gesture moves by its midpoint.
        for (int i = 0; i < pointerCount; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }

        final float focusX = sumX / pointerCount;
        final float focusY = sumY / pointerCount;

        // When the pointer count changes, the focus is reset so that the jump in the average is
        // not applied as a pan.
        if (pointerCount != lastPointerCount) {
            isDragging = false;
            lastFocusX = focusX;
            lastFocusY = focusY;
        }

        lastPointerCount = pointerCount;

        RectF rect = getMatrixRectF();
        // getAction includes the pointer index, so secondary pointer down and up events match no
        // case. They are handled by the pointer count check above.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While the image is larger than the view on either axis, a scrolling parent is
                // told not to take the gesture, so the drag pans the image.
                if (rect.width() > getWidth() || rect.height() > getHeight()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (rect.width() > getWidth() || rect.height() > getHeight()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float deltaX = focusX - lastFocusX;
                float deltaY = focusY - lastFocusY;

                if (!isDragging) {
                    isDragging = isDragBeyondSlop(deltaX, deltaY);
                }

                if (isDragging) {
                    if (getDrawable() != null) {
                        allowVerticalPan = true;
                        allowHorizontalPan = true;

                        // On an axis where the image is smaller than the view, movement is dropped
                        // and constraint is skipped, so centerContent's centering stays in place.
                        if (rect.width() < getWidth()) {
                            deltaX = 0;
                            allowHorizontalPan = false;
                        }

                        if (rect.height() < getHeight()) {
                            deltaY = 0;
                            allowVerticalPan = false;
                        }

                        suppMatrix.postTranslate(deltaX, deltaY);
                        constrainTranslation();

                        setImageMatrix(suppMatrix);
                    }
                }

                lastFocusX = focusX;
                lastFocusY = focusY;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Measured from the first pointer. A move of under 5 px on both axes counts as a
                // tap, on cancel as well as up, unless it ends a double tap. It is reported once
                // the double-tap time has passed without a second tap.
                float moveX = Math.abs(event.getX() - downX);
                float moveY = Math.abs(event.getY() - downY);
                if (moveX < 5 && moveY < 5 && !inDoubleTap) {
                    postDelayed(singleTap, ViewConfiguration.getDoubleTapTimeout());
                }
                inDoubleTap = false;
                // Reset so the next gesture starts with a fresh focus.
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    public void setZoomImageViewListener(OnSingleTapListener listener) {
        this.listener = listener;
    }
}
