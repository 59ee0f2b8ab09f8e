/*
 * Statuses of a key in a keyset.
 */
package unnamed;

/**
 * A key's status in a keyset (stored as 3, 4 and 5).
 */
public enum KeyState {
    ENABLED, DISABLED, DESTROYED;

    /**
     * Null for a stored status outside 3..5.
     */
    public static KeyState of(int status) {
        // 3 gives ENABLED, 4 DISABLED, 5 DESTROYED; KeyProto's default of 2 gives null.
        return status >= 3 && status <= 5 ? values()[status - 3] : null;
    }
}
