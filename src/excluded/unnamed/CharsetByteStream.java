/*
 * Collects bytes and turns them into text in the charset of the LineReader it was given, leaving
 * off one final carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CharsetByteStream extends ByteArrayOutputStream {
    public final LineReader charsetSource;

    public CharsetByteStream(LineReader reader, int initialSize) {
        super(initialSize);
        this.charsetSource = reader;
    }

    public final String toString() {
        // Only the decoded length shrinks; count is untouched, so the stored bytes still end with
        // the return.
        int i = this.count;
        // drop a trailing carriage return
        if (i > 0 && this.buf[i - 1] == 13) {
            i--;
        }
        try {
            return new String(this.buf, 0, i, this.charsetSource.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
