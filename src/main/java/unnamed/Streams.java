/*
 * A static-only utility whose private constructor blocks instances.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public final class Streams {
    private Streams() {
    }

    /**
     * Closes the stream; a failure to close is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument is allowed and does nothing.
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed; a runtime exception from close still propagates.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
