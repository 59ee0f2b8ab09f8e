/*
 * Immutable holder of a single int, set once in the constructor.
 */
package unnamed;

/**
 * A default built around one int.
 */
public final class DefaultValue {
    public final int value;

    public DefaultValue(int value) {
        this.value = value;
    }
}
