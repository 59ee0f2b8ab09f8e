/*
 * Wraps a Source2 as a Closeable so it fits try-with-resources; close goes straight to the source
 * and passes on its IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Buffered reads over a Source2; closing it closes the source.
 */
public final class SegmentPeeker implements Closeable {
    public final Source2 source;

    public SegmentPeeker(Source2 source) {
        this.source = source;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
