/*
 * Callers loop on read until it returns -1 and close the source when done; timeout exposes its
 * IoTimeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A stream of bytes that is read in turns and closed when done.
 */
public interface Source2 extends Closeable {
    /**
     * Moves up to byteCount bytes into sink; -1 once the source is used up.
     */
    long read(Buffer2 sink, long byteCount) throws IOException;

    IoTimeout timeout();
}
