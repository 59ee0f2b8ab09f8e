package unnamed;

import java.io.Closeable;

/**
 * A stream of bytes that is read in turns and closed when done, read through a BufferedByteSource.
 */
public interface ByteSource extends Closeable {
}
