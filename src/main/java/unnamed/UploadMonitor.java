/*
 * Counts finished uploads for the controller.
 */
package unnamed;

/**
 * Watches the uploads: how many ran and when the last one ended.
 */
public class UploadMonitor extends UploadComponent {
    public int uploads;
    public long lastUploadMillis;

    public UploadMonitor(UploadController controller) {
        super(controller);
    }

    /**
     * Called by processUploads after each delete; the time is wall-clock time.
     */
    public void onUploaded() {
        uploads++;
        lastUploadMillis = System.currentTimeMillis();
    }
}
