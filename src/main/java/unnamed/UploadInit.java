/*
 * Keeps the upload controller it was made for; the constructor only stores it.
 */
package unnamed;

/**
 * Starts an upload controller (with ActionRunnable kind 28).
 */
public final class UploadInit {
    public final UploadController controller;

    public UploadInit(UploadController controller) {
        this.controller = controller;
    }
}
