package unnamed;

import java.io.Closeable;

/**
 * A stream of bytes that is read in turns and closed when done.
 */
public interface Source2 extends Closeable {
}
