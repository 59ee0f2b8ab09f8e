/*
 * Yields a call's received messages as streams, with null marking the end.
 */
package unnamed;

import java.io.InputStream;

/**
 * Hands out the messages a call received, one stream each; null when there are no more.
 */
public interface MessageSource {
    InputStream next();
}
