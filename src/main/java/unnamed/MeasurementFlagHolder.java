/*
 * Re-exports MeasurementFlags.supplier as a typed Supplier; callers call get to obtain the
 * FlagFactory.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * The measurement flags as they are got when first read (MeasurementFlags.supplier).
 */
public final class MeasurementFlagHolder {
    public static final Supplier<FlagFactory> supplier = MeasurementFlags.supplier;
}
