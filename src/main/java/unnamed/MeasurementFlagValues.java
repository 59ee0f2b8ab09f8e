/*
 * Non-instantiable holder that re-exports the same MeasurementFlags.registry instance as store.
 */
package unnamed;

/**
 * Where the measurement flags' values are made and kept.
 */
public final class MeasurementFlagValues {
    public static final FlagFactory store = MeasurementFlags.registry;

    private MeasurementFlagValues() {
    }
}
