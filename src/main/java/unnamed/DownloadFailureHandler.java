/*
 * Holds the loader, the file name and kind, but onFailure uses none of them.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 3: a tutorial file could not be fetched; the device keeps the copy it has, and the next
 * start tries again.
 */
public final class DownloadFailureHandler implements OnFailureListener {
    public final TutorialLoader loader;
    public final String fileName;
    public final byte kind;

    public DownloadFailureHandler(TutorialLoader loader, String fileName, byte kind) {
        this.loader = loader;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // Only the failure's message is read; no preference or file is touched, so the stored copy
        // and its time stay as they were.
        e.getMessage();
    }
}
