/*
 * Exposes MeasurementFlags.registry under another name; both names refer to one instance.
 */
package unnamed;

/**
 * The factory of the measurement flags (MeasurementFlags.registry).
 */
public final class MeasurementFlagFactory {
    public static final FlagFactory factory = MeasurementFlags.registry;
}
