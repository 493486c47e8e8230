/*
 * Adapts a MediaSourceStream to MediaDataSource by tracking its own read position and seeking only
 * when a request starts somewhere else.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource implements AutoCloseable {
    public final MediaSourceStream source;
    public long position;

    public StreamMediaDataSource(MediaSourceStream mediaSourceStream) {
        this.source = mediaSourceStream;
    }

    @Override
    public int readAt(long pos, byte[] buffer, int offset, int size) {
        if (size == 0) { return 0; }
        if (pos < 0) { return -1; }
        long position = this.position;
        MediaSourceStream stream = this.source;
        try {
            if (position != pos) {
                // A jump is allowed when the last read failed (position -1) or when the target
                // lies before position plus the available bytes; for example, position 100 with 50
                // available accepts pos up to 149.
                if (position < 0 || pos < stream.inputStream.available() + position) {
                    stream.seek(pos);
                    this.position = pos;
                } else { return -1; }
            }
            if (size > stream.inputStream.available()) { size = stream.inputStream.available(); }
            size = stream.read(buffer, offset, size);
            if (size < 0) { throw new IOException(); }
            this.position += (long) size;
            return size;
        } catch (IOException e) {
            // Setting position to -1 forces the next read to seek.
            this.position = -1L;
        }
        return -1;
    }

    @Override
    public void close() {  }

    @Override
    public long getSize() { return -1L; }
}
