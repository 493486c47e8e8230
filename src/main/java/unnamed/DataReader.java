/*
 * Reads integers and shorts, and skips bytes, from a source.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {
    int readInt() throws IOException;

    short readShort() throws IOException;

    long skipBytes(long count) throws IOException;
}
