/*
 * Wraps a ByteSource and owns it: close forwards to the source and passes on any IOException the
 * source throws.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Buffered reads over a ByteSource; closing it closes the source.
 */
public final class BufferedByteSource implements Closeable {
    public final ByteSource source;

    public BufferedByteSource(ByteSource source) {
        this.source = source;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
