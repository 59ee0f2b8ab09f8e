/*
 * A byte input that tracks its position and supports a one-byte peek, skip and reset to the start,
 * and can also open a fresh InputStream over itself. Every call except close and position may
 * throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input that can be peeked, skipped and reset to its start.
 */
public interface SeekableInput {
    int available() throws IOException;

    void close();

    InputStream openInputStream() throws IOException;

    byte peek() throws IOException;

    int position();

    int read(byte[] buffer, int offset, int length) throws IOException;

    void reset() throws IOException;

    long skip(long count) throws IOException;
}
