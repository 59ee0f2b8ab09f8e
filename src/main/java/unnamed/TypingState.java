/*
 * A single mutable flag that starts false.
 */
package unnamed;

/**
 * Whether the user is typing now.
 */
public final class TypingState {
    public boolean typing;
}
