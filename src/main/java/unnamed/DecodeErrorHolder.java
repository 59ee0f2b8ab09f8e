/*
 * Mutable slot where decoding records its IOException; null means none was stored.
 */
package unnamed;

import java.io.IOException;

/**
 * The error decoding an image ran into, if any.
 */
public final class DecodeErrorHolder {
    public IOException exception;
}
