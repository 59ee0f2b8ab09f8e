/*
 * A source of bytes, opened as an InputStream; opening may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches the bytes of a resource.
 */
public interface ContentFetcher {
    InputStream open() throws IOException;
}
