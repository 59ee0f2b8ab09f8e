/*
 * Buffered stream whose 64 KB buffer comes from a ByteArrayPool and goes back to it through
 * release.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A stream that can go back to its mark (over as much as was marked); its buffer comes from a
 * pool and goes back on release.
 */
public final class RewindableInputStream extends BufferedInputStream {
    public final ByteArrayPool pool;

    public RewindableInputStream(InputStream in, ByteArrayPool pool) {
        super(in, 64 * 1024);
        this.pool = pool;
        this.buf = pool.get(64 * 1024);
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (java.io.IOException e) {
            // The reset fails when no mark was set or when more than the mark limit has been read
            // since; that IOException becomes an unchecked IllegalStateException.
            throw new IllegalStateException("Cannot rewind the stream", e);
        }
    }

    public synchronized void release() {
        if (buf != null) {
            // buf is cleared, so a second release puts nothing into the pool.
            pool.put(buf);
            buf = null;
        }
    }
}
