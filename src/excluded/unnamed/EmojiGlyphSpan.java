/*
 * Draws one glyph from shared emoji data in place of the spanned text. getSize scales the glyph's
 * stored width by the font height divided by the stored height, keeping that ratio in scale, and
 * copies the paint's metrics into fm. draw writes two chars of the data's char array in the data's
 * typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public final class EmojiGlyphSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public float scale = 1.0F;
    public final EmojiGlyphData metadata;

    public EmojiGlyphSpan(@NonNull EmojiGlyphData metadata) {
        ObjectUtils.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        EmojiProvider.getInstance();
        final EmojiData data = metadata.data;
        Typeface typeface = (Typeface) data.typeface;
        Typeface typeface1 = paint.getTypeface();
        // The paint's own typeface is saved and restored after drawing, so later text drawn with
        // the same paint is unaffected.
        paint.setTypeface(typeface);
        // Each glyph takes two consecutive chars, so index n starts at char 2n.
        int index = (metadata.index * 2);
        char[] chars = (char[]) data.chars;
        canvas.drawText(chars, index, 2, x, y, paint);
        paint.setTypeface(typeface1);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fontMetricsInt = fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt);
        float abs = Math.abs(fontMetricsInt.descent - fontMetricsInt.ascent) * 1.0F;
        final MetadataTable heightTable = metadata.getRootTable();
        // An offset of zero means the field is absent, and its value is then read as 0.
        final int heightOffset = heightTable.offset(14);
        // Scale the glyph so that its stored height matches the font height
        scale = abs / (heightOffset != 0 ? ((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position) : (short) 0);
        final MetadataTable repeatTable = metadata.getRootTable();
        final int repeatOffset = repeatTable.offset(14);
        if (repeatOffset != 0) {
            ((ByteBuffer) repeatTable.buffer).getShort(repeatOffset + repeatTable.position);
        }
        final MetadataTable widthTable = metadata.getRootTable();
        final int widthOffset = widthTable.offset(12);
        // Example: ascent -40 and descent 10 give height 50; a stored height of 100 gives scale
        // 0.5, so a stored width of 120 yields 60.
        short width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position) : (short) 0) * scale);
        if (fm != null) {
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.top = fontMetricsInt.top;
            fm.bottom = fontMetricsInt.bottom;
        }
        return width;
    }
}
