package kx.com.app.equalizer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its image only in the sector from 6 o'clock clockwise to the given degree, the angles of
 * RotatView; 360 shows all of it.
 */
public class ArcProgressView extends AppCompatImageView {
    private float degree;
    private final Path sector = new Path();

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // From the centre, max(width, height) reaches past every corner, since half the diagonal
        // is at most 0.71 of it; a full sweep therefore covers the whole image.
        float radius = Math.max(getWidth(), getHeight());
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        sector.reset();
        sector.moveTo(x, y);
        // the platform counts from 3 o'clock, so 6 o'clock is 90
        sector.arcTo(x - radius, y - radius, x + radius, y + radius, 90f, Math.min(degree, 359.99f), false);
        sector.close();
        canvas.save();
        canvas.clipPath(sector);
        super.onDraw(canvas);
        canvas.restore();
    }
}
