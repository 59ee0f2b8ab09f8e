/*
 * Holds the MeasurementRuntime given at construction in a final field, so callers can reach it.
 */
package unnamed;

/**
 * The app's entry to the measurement runtime (DispatchTask2 kind 23 asks its service client).
 */
public final class MeasurementFacade {
    public final MeasurementRuntime runtime;

    public MeasurementFacade(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
