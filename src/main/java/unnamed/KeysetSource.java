/*
 * Only holds the stream; nothing here reads, buffers or closes it.
 */
package unnamed;

import java.io.InputStream;

/**
 * Where an encrypted keyset is read from.
 */
public final class KeysetSource {
    public final InputStream stream;

    public KeysetSource(InputStream stream) {
        this.stream = stream;
    }
}
