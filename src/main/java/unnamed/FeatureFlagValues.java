/*
 * A holder that cannot be instantiated, keeping one shared FlagFactory made when the class loads.
 */
package unnamed;

/**
 * Where the feature flags' values are made and kept.
 */
public final class FeatureFlagValues {
    public static final FlagFactory store = new FlagFactory();

    private FeatureFlagValues() {
    }
}
