/*
 * Immutable holder for one number, the longest input length allowed, fixed at construction.
 */
package unnamed;

/**
 * How long a text the user types may be (AppCallbacks.getInputLimits).
 */
public final class InputLimits {
    public final int maxLength;

    public InputLimits(int maxLength) {
        this.maxLength = maxLength;
    }
}
