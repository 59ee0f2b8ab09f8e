/*
 * get reuses the first pooled array that is at least size long, so the result may be longer than
 * asked; otherwise it allocates exactly size bytes. put adds to the front, so the most recently
 * returned arrays are tried first.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Byte arrays kept for reuse.
 */
public final class ByteArrayPool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public synchronized byte[] get(int size) {
        for (byte[] array : free) {
            if (array.length >= size) {
                free.remove(array);
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        free.push(array);
    }
}
