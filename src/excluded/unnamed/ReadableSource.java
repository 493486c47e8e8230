/*
 * Declares a closeable data source whose read takes a Buffer and a byte count and returns a long.
 */
package unnamed;

import java.io.Closeable;

public interface ReadableSource extends Closeable, AutoCloseable {
    long read(Buffer buffer, long byteCount);
}
