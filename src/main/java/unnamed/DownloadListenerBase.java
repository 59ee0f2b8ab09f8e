/*
 * Subclasses must implement onCompleted and onError, and the other hooks are empty by default;
 * DownloadRequest calls one of those two for each listener.
 */
package unnamed;

/**
 * Follows one download (a DownloadRequest). Completion and failure must be handled; the other
 * steps are told to listeners that care about them.
 */
public abstract class DownloadListenerBase {

    /** The request is about to be fetched. */
    public void onPending(DownloadRequest request) {
    }

    public abstract void onCompleted(DownloadRequest request);

    public abstract void onError(Exception exception);

    /** soFar of total bytes of the request's file have arrived (total is -1 when unknown). */
    public void onProgress(DownloadRequest request, long soFar, long total) {
    }

    /**
     * Pause and cancel carry no request, so a listener that needs it must keep its own.
     */
    public void onPauseDownload() {
    }

    public void onCancelDownload() {
    }
}
