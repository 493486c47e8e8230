package kx.com.app.equalizer.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import music.bassbooster.equalizer.pay.R;

/**
 * A rotary knob. Degrees run clockwise from 6 o'clock; with setArc(a) the knob turns from a to
 * 360 - a, so its dead zone is at the bottom. A drag turns it to the finger's angle within that
 * range, with a callback on every move and one when the finger lifts.
 */
public class RotatView extends View {
    public interface RotateChangeListener {
        void onRotate(float degree);

        void onRotateFinished();
    }

    public float startDegree;
    public float sweepDegree = 360f;
    private float degree;
    private boolean activeImage = true;
    private RotateChangeListener listener;
    private final Bitmap knob = BitmapFactory.decodeResource(getResources(), R.drawable.rotat_knob);
    private final Bitmap knobZero = BitmapFactory.decodeResource(getResources(), R.drawable.rotat_knob_zero);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public RotatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArc(int arc) {
        startDegree = arc;
        // The range is centred on 180. setArc(30) gives 30 to 330, a sweep of 300, and the knob
        // starts at 30.
        sweepDegree = 360 - 2 * arc;
        degree = startDegree;
        invalidate();
    }

    public void setOnChangeListener(RotateChangeListener listener) {
        this.listener = listener;
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    public void setDegreeInvalidate(float degree) {
        setDegree(degree);
    }

    public float getDegree() {
        return degree;
    }

    /** How far the knob is turned, from 0 at the start of its range to 1 at the end. */
    public float getDeta_degree() {
        // With setArc(30), degree 180 gives (180 - 30) / 300 = 0.5.
        return (degree - startDegree) / sweepDegree;
    }

    /** true: the knob's normal image; false: its image for a level of zero. */
    public void setRotatDrawableResourceFlag(boolean active) {
        activeImage = active;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Otherwise a scrolling parent could take over a drag that moves sideways or up
                // and down.
                getParent().requestDisallowInterceptTouchEvent(true);
                setDegree(clamp(angleOf(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f)));
                if (listener != null) {
                    listener.onRotate(degree);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onRotateFinished();
                }
                return true;
            default:
                return true;
        }
    }

    /** The clockwise angle from 6 o'clock of a point relative to the centre, 0 to 360. */
    static float angleOf(float dx, float dy) {
        // Screen y grows downwards. Straight below the centre gives 0, left of it 90, above 180,
        // and right of it -90, which becomes 270.
        float angle = (float) Math.toDegrees(Math.atan2(-dx, dy));
        return angle < 0 ? angle + 360f : angle;
    }

    /** An angle in the dead zone goes to the nearer end of the range. */
    float clamp(float angle) {
        float end = startDegree + sweepDegree;
        if (angle >= startDegree && angle <= end) {
            return angle;
        }
        // With the range 30 to 330, angle 340 is 10 past the end and 50 before the start, so it
        // goes to 330. A tie goes to the start.
        float pastEnd = angle > end ? angle - end : angle + 360f - end;
        float beforeStart = angle < startDegree ? startDegree - angle : startDegree + 360f - angle;
        return pastEnd < beforeStart ? end : startDegree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap image = activeImage ? knob : knobZero;
        float size = Math.min(getWidth(), getHeight());
        canvas.save();
        // The rotation is about the view's centre and comes before the square is placed, so the
        // image turns on its own centre. Degree 0 draws it unturned.
        canvas.rotate(degree, getWidth() / 2f, getHeight() / 2f);
        canvas.translate((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        canvas.scale(size / image.getWidth(), size / image.getHeight());
        canvas.drawBitmap(image, 0, 0, paint);
        canvas.restore();
    }
}
