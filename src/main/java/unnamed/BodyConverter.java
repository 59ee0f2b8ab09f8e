/*
 * Single-method converter; convert may throw IOException while reading the value.
 */
package unnamed;

import java.io.IOException;

/**
 * Converts the body of a response.
 */
public interface BodyConverter {
    Object convert(Object value) throws IOException;
}
