/*
 * Adapts a BufferedSourceWrapper to java.io.InputStream. Each read first checks the wrapper's c
 * flag. It then refills the wrapper's Buffer2 from wrapper.b in 8192-byte requests, but only when
 * the buffer's b count is zero, and finally takes bytes from that buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream implements AutoCloseable {
    public final BufferedSourceWrapper source;

    public SourceInputStream(BufferedSourceWrapper bufferedSourceWrapper) {
        this.source = bufferedSourceWrapper;
    }

    @Override
    public final int available() throws IOException {
        BufferedSourceWrapper wrapper = this.source;
        if (wrapper.c) {
            throw new IOException("closed");
        }
        // The long count is clamped before the int cast, so 3,000,000,000 reports 2147483647
        // instead of wrapping to a negative number.
        return (int) Math.min(wrapper.a.b, 2147483647L);
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final int read() throws IOException {
        BufferedSourceWrapper wrapper = this.source;
        if (wrapper.c) {
            throw new IOException("closed");
        }
        Buffer2 buffer = wrapper.a;
        if (buffer.b == 0) {
            long read = wrapper.b.d(buffer, 8192L);
            if (read == -1) {
                return -1;
            }
        }
        // Masking to 0..255 keeps a data byte of 0xFF from coming back as the -1 end marker.
        return buffer.f() & 0xff;
    }

    @Override
    public final String toString() {
        return this.source + ".inputStream()";
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        BufferedSourceWrapper wrapper = this.source;
        if (wrapper.c) {
            throw new IOException("closed");
        }
        ByteUtil.a(bArr.length, i, i2);
        Buffer2 buffer = wrapper.a;
        if (buffer.b == 0) {
            long read = wrapper.b.d(buffer, 8192L);
            if (read == -1) {
                return -1;
            }
        }
        // Only one refill is attempted per call, so the returned count is whatever buffer.b copies
        // from the bytes buffered so far.
        return buffer.b(bArr, i, i2);
    }
}
