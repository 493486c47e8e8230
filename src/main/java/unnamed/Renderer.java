package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Draws a spectrum as {@link #density} rounded bars that rise from the middle line, coloured by a
 * gradient of {@link #colors} that drifts sideways by {@link #speed} pixels a frame, with a faded
 * mirror image below (the lower half is masked by {@link #modeInClipPaint}).
 */
public final class Renderer {
    public int primaryColor;
    public int density;
    /** Scales the level of a band into bar height. */
    public float touchSensitivity;
    public float speed;
    public Paint paint;
    public Paint modeInClipPaint;
    public Path inRect;
    public Path outRect;
    public Matrix matrix;
    public int[] colors;
    public float[] positions;
    public float shift;

    /**
     * Draws nothing when the size is not positive or there are no levels. With width 300 and 10
     * levels, each slot is 30 px and each bar is 18 px, leaving 6 px on either side.
     */
    public void render(Canvas canvas, float[] levels, int width, int height, float scaleHeight) {
        if (width <= 0 || height <= 0 || levels == null || levels.length == 0) {
            return;
        }
        float middle = height / 2f;
        float slot = (float) width / levels.length;
        float barWidth = slot * 0.6f;
        // With fewer than two colours there is no gradient, and the bars are drawn flat in
        // primaryColor.
        if (colors != null && colors.length > 1) {
            LinearGradient gradient = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.MIRROR);
            // A MIRROR gradient repeats every 2 × width, so wrapping the shift there keeps the
            // drift without a jump.
            shift = (shift + speed) % (2 * width);
            matrix.setTranslate(shift, 0);
            gradient.setLocalMatrix(matrix);
            paint.setShader(gradient);
        } else {
            paint.setShader(null);
            paint.setColor(primaryColor);
        }
        inRect.reset();
        outRect.reset();
        RectF bar = new RectF();
        for (int i = 0; i < levels.length; i++) {
            // Capped at middle, so a bar never passes the top edge.
            float barHeight = Math.min(middle, levels[i] * touchSensitivity * middle * scaleHeight);
            // Bars under one pixel are left out of both paths.
            if (barHeight < 1f) {
                continue;
            }
            float left = i * slot + (slot - barWidth) / 2f;
            bar.set(left, middle - barHeight, left + barWidth, middle);
            inRect.addRoundRect(bar, barWidth / 2f, barWidth / 2f, Path.Direction.CW);
            // The reflection hangs below the line at half the bar's height.
            bar.set(left, middle, left + barWidth, middle + barHeight / 2f);
            outRect.addRoundRect(bar, barWidth / 2f, barWidth / 2f, Path.Direction.CW);
        }
        canvas.drawPath(inRect, paint);
        // The reflection and the mask go into their own layer, so modeInClipPaint acts only on
        // what this layer holds.
        int layer = canvas.saveLayer(0, middle, width, height, null);
        canvas.drawPath(outRect, paint);
        canvas.drawRect(0, middle, width, height, modeInClipPaint);
        canvas.restoreToCount(layer);
    }
}
