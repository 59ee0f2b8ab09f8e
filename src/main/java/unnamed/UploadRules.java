/*
 * Holds the upload limits; maxEventsPerUpload starts at 1000 and caps what one processUploads call
 * removes.
 */
package unnamed;

/**
 * The rules of the uploads; kind 1: at most maxEventsPerUpload events go in one upload.
 */
public class UploadRules extends UploadComponent {
    public final byte kind;
    public int maxEventsPerUpload = 1000;

    public UploadRules(UploadController controller, byte kind) {
        super(controller);
        this.kind = kind;
    }
}
