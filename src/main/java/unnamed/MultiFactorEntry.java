/*
 * Base type for an enrolled second factor, identified by its factor id string.
 */
package unnamed;

/**
 * A second factor enrolled for an account; getFactorId names its kind.
 */
public abstract class MultiFactorEntry {
    public abstract String getFactorId();
}
