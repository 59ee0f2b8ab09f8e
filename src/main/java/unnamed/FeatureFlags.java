/*
 * Each get returns the single FeatureFlagValues.store instance, which comes into being when that
 * class first loads.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * The feature flags, made once when first asked for.
 */
public final class FeatureFlags {
    public static final Supplier<FlagFactory> supplier = () -> FeatureFlagValues.store;

    private FeatureFlags() {
    }
}
