/*
 * A MeasurementComponent built from a runtime object that is passed unchanged to its superclass.
 */
package unnamed;

/**
 * Follows the app going to the background and coming back.
 */
public class LifecycleTracker extends MeasurementComponent {
    public LifecycleTracker(Object runtime) {
        super(runtime);
    }
}
