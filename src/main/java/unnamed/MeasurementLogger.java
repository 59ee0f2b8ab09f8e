/*
 * MeasurementLog subclass that adds nothing; the runtime's logger field uses this type.
 */
package unnamed;

/**
 * MeasurementLog under the name the service's tasks use for it.
 */
public class MeasurementLogger extends MeasurementLog {
    public MeasurementLogger(Object runtime) {
        super(runtime);
    }
}
