/*
 * A single FlagFactory, created when the class loads and shared through the static field.
 */
package unnamed;

/**
 * The factory of the flags of the measurement library's own experiments (e.g. "45770773").
 */
public final class FeatureFlagFactory {
    public static final FlagFactory factory = new FlagFactory();
}
