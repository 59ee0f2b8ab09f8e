package unnamed;

/**
 * Where the feature flags' values are made and kept.
 */
public final class FeatureFlagValues {
    public static final uv7 store = new uv7();

    private FeatureFlagValues() {
    }
}
