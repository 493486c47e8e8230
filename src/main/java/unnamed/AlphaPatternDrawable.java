/*
 * Draws a checkerboard that is painted once into a bitmap each time the bounds change and
 * afterwards only copied in draw. Tiles alternate between white and light grey, starting with
 * white in the top-left corner.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Grey and white checkerboard of square tiles that shows through translucent colours.
 */
public final class AlphaPatternDrawable extends Drawable {
    public final int tileSize;
    public final Paint paint = new Paint();
    public final Paint whitePaint = new Paint();
    public final Paint greyPaint = new Paint();
    public Bitmap pattern;

    public AlphaPatternDrawable(int tileSize) {
        // The clamp to at least 1 keeps the tile loops advancing even when a size of zero or less
        // is passed.
        this.tileSize = Math.max(1, tileSize);
        whitePaint.setColor(0xFFFFFFFF);
        greyPaint.setColor(0xFFCBCBCB);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty bounds leave no bitmap, so draw paints nothing until a later non-empty bounds
        // change.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            pattern = null;
            return;
        }
        pattern = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pattern);
        Rect tile = new Rect();
        // Loops run while a tile's start lies inside the bounds, so a partial last row or column
        // is drawn and clipped by the bitmap; 25px wide with 10px tiles gives columns at 0, 10 and
        // 20.
        for (int row = 0; row * tileSize < bounds.height(); row++) {
            for (int column = 0; column * tileSize < bounds.width(); column++) {
                tile.set(column * tileSize, row * tileSize, (column + 1) * tileSize, (row + 1) * tileSize);
                // Row plus column parity picks the colour, so neighbours in a row or a column
                // always differ.
                canvas.drawRect(tile, (row + column) % 2 == 0 ? whitePaint : greyPaint);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (pattern != null) {
            // A null source rectangle draws the whole bitmap into the bounds; because it was made
            // at the bounds' size, it is copied at 1:1.
            canvas.drawBitmap(pattern, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException("setAlpha() is not supported in AlphaPatternDrawable.");
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException("setColorFilter() is not supported in AlphaPatternDrawable.");
    }

    @Override
    public int getOpacity() {
        // Every pixel of the pattern is painted with a fully opaque white or grey.
        return PixelFormat.OPAQUE;
    }
}
