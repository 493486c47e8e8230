/*
 * Draws an arc's shadow as a pie slice filled with a radial gradient, using the bounds and angles
 * held in c and the paints and colours from the renderer. Every call overwrites the renderer's
 * shared static colour and stop arrays. A canvas scale stretches the circular gradient to fit an
 * elliptical arc.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class au0 extends fu0 {
    public final cu0 c;

    public au0(final cu0 c) {
        this.c = c;
    }

    @Override
    public final void a(final Matrix matrix, final lt0 renderer, int max, final Canvas canvas) {
        final cu0 arc = this.c;
        final float startAngle = arc.f;
        final float sweepAngle = arc.g;
        final RectF rectF = new RectF(arc.b, arc.c, arc.d, arc.e);
        boolean positive;
        if (sweepAngle < 0.0f) {
            positive = true;
        }
        else {
            positive = false;
        }
        final Path shadowPath = renderer.g;
        final int[] colors = lt0.k;
        if (positive) {
            colors[0] = 0;
            colors[1] = renderer.f;
            colors[2] = renderer.e;
            colors[3] = renderer.d;
        }
        else {
            shadowPath.rewind();
            shadowPath.moveTo(rectF.centerX(), rectF.centerY());
            shadowPath.arcTo(rectF, startAngle, sweepAngle);
            shadowPath.close();
            // Growing the bounds by max on every side lets the gradient extend past the arc. For
            // example, a width of 32 with max 4 becomes 40.
            final float inset = (float)(-max);
            rectF.inset(inset, inset);
            colors[0] = 0;
            colors[1] = renderer.d;
            colors[2] = renderer.e;
            colors[3] = renderer.f;
        }
        final float width = rectF.width();
        final float divisor = 2.0f;
        final float radius = width / divisor;
        // A zero or negative radius would make the stop below divide by zero, so nothing is drawn.
        if (radius <= 0.0f) {
            return;
        }
        // Example: a width of 40 gives a radius of 20, and max 4 puts the stop at index 1 at 1 -
        // 4/20 = 0.8.
        final float innerStop = 1.0f - max / radius;
        final float middleStop = NumberUtilsKt.e(1.0f, innerStop, divisor, innerStop);
        final float[] positions = lt0.l;
        positions[1] = innerStop;
        positions[2] = middleStop;
        final Shader shader = (Shader)new RadialGradient(rectF.centerX(), rectF.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
        final Paint paint = renderer.b;
        paint.setShader(shader);
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1.0f, rectF.height() / rectF.width());
        // For a non-negative sweep, the clip excludes the wedge before anything is drawn.
        if (!positive) {
            canvas.clipPath(shadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(shadowPath, renderer.h);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
