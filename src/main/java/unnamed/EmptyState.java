/*
 * A single shared marker instance stands for a state that has no value yet.
 */
package unnamed;

/**
 * The value of a state that has none yet.
 */
public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }
}
