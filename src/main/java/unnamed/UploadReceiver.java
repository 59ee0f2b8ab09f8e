/*
 * Keeps how many events the last processUploads call removed; the value is 0 until one runs.
 */
package unnamed;

/**
 * Receives the upload controller's results.
 */
public class UploadReceiver {
    public final UploadController controller;
    public int lastUploaded;

    public UploadReceiver(UploadController controller) {
        this.controller = controller;
    }
}
