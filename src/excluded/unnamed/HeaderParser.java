/*
 * A contract for reading image headers: it detects the image type from a byte buffer or a stream,
 * and reads orientation from a stream using a shared byte-array pool. Each method may throw
 * IOException on read failure.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface HeaderParser {
    int getOrientation(InputStream is, BytePool byteArrayPool) throws IOException;

    ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer data) throws IOException;

    ImageHeaderParser$ImageType getTypeFromStream(InputStream is) throws IOException;
}
