/*
 * Tracks one download's listeners and its outcome. addCallback stores a listener, or answers it at
 * once if finish has already run; finish records the outcome under the lock and then tells a copy
 * of the listener list outside it. moveTo relocates the finished file and points parentDir at the
 * new place, so getFile follows it.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * One file to fetch from the download server: its url, the file it is written to, and the
 * listeners told how it goes. A listener added after the end is told the outcome at once.
 */
public final class DownloadRequest {
    public final int id;
    public final String url;
    public final String fileName;
    public File parentDir;
    // The request's place in its FileDownloader queue, and the queue's length (1 when alone).
    public int position;
    public int queueSize = 1;
    public final ArrayList<DownloadListenerBase> listeners = new ArrayList<>();
    public boolean finished;
    public Exception error;

    public DownloadRequest(int id, String url, File parentDir, String fileName) {
        this.id = id;
        this.url = url;
        this.parentDir = parentDir;
        this.fileName = fileName;
    }

    public File getFile() {
        return new File(parentDir, fileName);
    }

    public final void addCallback(DownloadListenerBase listener) {
        synchronized (this) {
            // finished is read under the same lock that finish sets it under, so a listener is
            // either stored before finish copies the list or sees finished as true; it is never
            // missed.
            if (!finished) {
                listeners.add(listener);
                return;
            }
        }
        if (error == null) {
            listener.onCompleted(this);
        } else {
            listener.onError(error);
        }
    }

    /**
     * A copy taken under the lock, so finish can walk it while listeners run without holding the
     * lock.
     */
    public final synchronized ArrayList<DownloadListenerBase> currentListeners() {
        return new ArrayList<>(listeners);
    }

    /**
     * Ends the request: with a null error it completed. Every listener is told once.
     */
    public final void finish(Exception error) {
        synchronized (this) {
            this.finished = true;
            this.error = error;
        }
        for (DownloadListenerBase listener : currentListeners()) {
            if (error == null) {
                listener.onCompleted(this);
            } else {
                listener.onError(error);
            }
        }
    }

    /**
     * Moves the downloaded file into directory; the request then names it there.
     */
    public final boolean moveTo(File directory) {
        directory.mkdirs();
        File target = new File(directory, fileName);
        // Any file already at the target is deleted first, because File.renameTo can fail when the
        // target exists.
        target.delete();
        if (!getFile().renameTo(target)) {
            return false;
        }
        // parentDir changes only when the rename succeeds; on failure getFile still names the old
        // place.
        parentDir = directory;
        return true;
    }

    // Told the request's result with its response headers (ActionRunnable2 kind 11).
    public RequestResultListener listener;
}
