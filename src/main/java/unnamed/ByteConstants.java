/*
 * One shared zero-length array, which has no elements to change.
 */
package unnamed;

/**
 * Shared byte constants.
 */
public final class ByteConstants {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private ByteConstants() {
    }
}
