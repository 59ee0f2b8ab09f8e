/*
 * Holds its controller, typed as a plain Object, as given.
 */
package unnamed;

/**
 * Runs the uploads of a controller (ActionRunnable kind 24).
 */
public class UploadRunner {
    public final Object controller;

    public UploadRunner(UploadController controller) {
        this.controller = controller;
    }
}
