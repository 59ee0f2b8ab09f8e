/*
 * Holds the enabled-key status value and a factory that wraps a keyset in a KeysetInfo summary.
 */
package unnamed;

/**
 * Keyset helpers; MARKER is the stored status of an enabled key.
 */
public final class KeysetConstants {
    public static final int MARKER = 3;

    private KeysetConstants() {
    }

    public static KeysetInfo getKeysetInfo(KeysetProto keyset) {
        return new KeysetInfo(keyset);
    }
}
