/*
 * Reads advance the wrapped buffer's own position, so the buffer is consumed as the stream is
 * read. mark only records that position for reset.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An implementation of an {@link InputStream} that supports mark/reset that wraps a {@link ByteBuffer}.
 */
public final class ByteBufferInputStream extends InputStream {
  public final ByteBuffer buffer;
  public int markPosition = -1;

  public ByteBufferInputStream(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public int available() {
    return buffer.remaining();
  }

  @Override
  public synchronized void mark(int readLimit) {
    markPosition = buffer.position();
  }

  @Override
  public boolean markSupported() {
    return true;
  }

  @Override
  public int read() {
    if (!buffer.hasRemaining()) {
      return -1;
    }
    // Masks to the range 0..255, so byte 0xFF returns 255 rather than -1, which would look like
    // end of stream.
    return 0xFF & buffer.get();
  }

  @Override
  public synchronized void reset() throws IOException {
    if (markPosition == -1) {
      throw new IOException("Cannot reset to unset mark position");
    }
    ((Buffer) buffer).position(markPosition);
  }

  @Override
  public long skip(long byteCount) {
    if (!buffer.hasRemaining()) {
      return -1;
    }
    // Clamps to what remains: skipping 10 with 4 left moves to the limit and returns 4. With
    // nothing left it returns -1 without moving.
    final long toSkip = Math.min(byteCount, buffer.remaining());
    final int newPosition = (int) (buffer.position() + toSkip);
    ((Buffer) buffer).position(newPosition);
    return toSkip;
  }

  @Override
  public int read(byte[] destBuffer, int offset, int byteCount) {
    if (!buffer.hasRemaining()) {
      return -1;
    }
    // Reads can be short: asking for 100 bytes with 30 remaining copies 30 bytes and returns 30.
    byteCount = Math.min(byteCount, buffer.remaining());
    buffer.get(destBuffer, offset, byteCount);
    return byteCount;
  }
}
