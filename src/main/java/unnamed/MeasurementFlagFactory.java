package unnamed;

/**
 * The factory of the measurement flags (MeasurementFlags.registry).
 */
public final class MeasurementFlagFactory {
    public static final uv7 factory = MeasurementFlags.registry;
}
