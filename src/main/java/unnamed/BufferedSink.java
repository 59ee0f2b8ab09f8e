/*
 * data takes byteCount bytes of source for a stream's frame; flush pushes the written frames out.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes a connection's data frames.
 */
public interface BufferedSink {
    void data(boolean endStream, int streamId, Buffer2 source, int byteCount) throws IOException;

    void flush() throws IOException;
}
