/*
 * Guards values read from the cloud database.
 */
package unnamed;

/**
 * Checks on values read from the cloud database.
 */
public final class Validation {
    private Validation() {
    }

    /**
     * A child's node must be there.
     */
    public static void check(Object node) {
        // Throws a NullPointerException carrying a message as soon as a node is missing.
        if (node == null) {
            throw new NullPointerException("node is null");
        }
    }
}
