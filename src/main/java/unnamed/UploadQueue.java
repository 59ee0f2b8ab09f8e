/*
 * A controller part holding Long entries in a LinkedList that starts empty.
 */
package unnamed;

import java.util.LinkedList;

/**
 * The batches of events waiting to be uploaded.
 */
public class UploadQueue extends UploadComponent {
    public final LinkedList<Long> batches = new LinkedList<>();

    public UploadQueue(UploadController controller) {
        super(controller);
    }
}
