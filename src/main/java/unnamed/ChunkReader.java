/*
 * Contract for consuming exactly length bytes of a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a chunk of length bytes from a stream.
 */
public interface ChunkReader {
    void readChunk(InputStream source, int length) throws IOException;
}
