/*
 * Returns a new array of size bytes from one shared SecureRandom; size 0 gives an empty array, and
 * a negative size throws.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * Random bytes from a secure source.
 */
public final class RandomBytes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomBytes() {
    }

    public static byte[] randBytes(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
