/*
 * Listens to one queue of archive downloads. Each arriving file is moved into a fixed directory,
 * which is either given or looked up from MediaCache by type and level through the downloader's
 * context. Moved files are added to cleanupList when there is one. Progress goes to the downloader
 * under progressKey as a share of the whole queue, and kind 2 reports at half scale. Failures are
 * only logged.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Follows an archive of a level download: on arrival it is moved into its media directory and
 * listed in cleanupList (when given) to be unpacked; progress goes out under progressKey. Kinds
 * 0 and 4 serve a list of levels ("favourite_progress"), 1 the placement test's level, 2 a
 * level's pictures (the first half of its download), 5 the alphabet's archives.
 */
public final class ImageDownloadCallback2 extends DownloadListenerBase {
    public final ResourceDownloader downloader;
    public final String progressKey;
    public final String directory;
    public final ArrayList cleanupList;
    public final byte kind;

    public ImageDownloadCallback2(ResourceDownloader downloader, int level, int type, ArrayList cleanupList, byte kind) {
        this(downloader, "favourite_progress", level, type, cleanupList, kind);
    }

    public ImageDownloadCallback2(ResourceDownloader downloader, String progressKey, int level, int type, ArrayList cleanupList, byte kind) {
        // The directory is worked out once, at construction, from the context the downloader
        // holds.
        this(downloader, progressKey, MediaCache.getImagePaths((Context) downloader.contextRef.get(), type, level).directory, cleanupList, kind);
    }

    public ImageDownloadCallback2(ResourceDownloader downloader, String progressKey, String directory, ArrayList cleanupList, byte kind) {
        this.downloader = downloader;
        this.progressKey = progressKey;
        this.directory = directory;
        this.cleanupList = cleanupList;
        this.kind = kind;
    }

    /**
     * The share of the whole queue that has arrived.
     */
    @Override
    public final void onProgress(DownloadRequest request, long soFar, long total) {
        // An unknown or zero total sends no progress, which also keeps the division from failing.
        if (total > 0) {
            // Finished items count 100 each, plus this item's share, divided by the queue size: at
            // position 1 of 4, with 50 of 100 bytes in, that is (100 + 50) / 4 = 37.
            int percent = (int) ((request.position * 100L + soFar * 100 / total) / request.queueSize);
            // Kind 2 reports half, 37 becoming 18, so the pictures fill 0 to 50 and
            // ImageFetchCallback's sounds fill 50 to 100.
            downloader.publishProgress(progressKey, kind == 2 ? percent / 2 : percent);
        }
    }

    @Override
    public final void onCompleted(DownloadRequest request) {
        // A failed move is logged and the file is not listed, so it is never unpacked.
        if (!request.moveTo(new File(directory))) {
            Logger3.getInstance().logError(new Throwable("moveDownload:" + request.getFile() + "=" + directory));
            return;
        }
        if (cleanupList != null) {
            cleanupList.add(request);
        }
    }

    @Override
    public final void onError(Exception exception) {
        // Errors are only logged, with "NULL" standing for a missing message; no result is passed
        // on from here.
        Logger3.getInstance().logError(new Throwable("downloadResource:" + progressKey + "=" + (exception.getMessage() == null ? "NULL" : exception.getMessage())));
    }
}
