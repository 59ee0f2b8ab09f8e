/*
 * Base class for the upload controller's parts, all of which share the controller's runtime.
 */
package unnamed;

/**
 * A part of the upload controller; it counts itself in the controller once initialized.
 */
public class UploadComponent extends MeasurementComponent {
    public final UploadController controller;

    public UploadComponent(UploadController controller) {
        super(controller.runtime);
        this.controller = controller;
    }

    @Override
    public void initialize() {
        super.initialize();
        // The count rises only after the base initialization has finished, so initializedCount
        // tracks fully set-up parts.
        controller.initializedCount++;
    }
}
