/*
 * The supplier creates nothing: every get returns the same FeatureFlagFactory.factory instance.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * The experiment flags as they are got when first read.
 */
public final class FeatureFlagHolder {
    public static final Supplier<FlagFactory> supplier = () -> FeatureFlagFactory.factory;
}
