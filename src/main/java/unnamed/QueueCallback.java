/*
 * Moves a resource download from one stage to the next as each stage reports success or failure.
 * Each next stage gets a new QueueCallback with the same downloader, lists, key and final
 * callback; only kind changes along the chain. Any failure, and the last stage, end in
 * finishDownload.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The steps of a download after its queue of archives ended. Kind 8: the archives are unpacked
 * (12), then the download ends. Kind 9: a level's pictures, unpacked (10), then its sounds follow.
 */
public final class QueueCallback implements ResultCallback {
    public final ResourceDownloader downloader;
    public final ArrayList cleanupList;
    public final ArrayList<DownloadTask> tasks;
    public final String key;
    public final ResultCallback callback;
    public final byte kind;

    public QueueCallback(ResourceDownloader downloader, ArrayList cleanupList, ArrayList<DownloadTask> tasks, byte kind) {
        // This form always uses the key "favourite_progress" and no final callback.
        this(downloader, cleanupList, tasks, "favourite_progress", null, kind);
    }

    public QueueCallback(ResourceDownloader downloader, ArrayList cleanupList, ArrayList<DownloadTask> tasks, String key, ResultCallback callback, byte kind) {
        this.downloader = downloader;
        this.cleanupList = cleanupList;
        this.tasks = tasks;
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResult(Boolean result) {
        // A cancelled callback ignores its result and starts no further stage.
        if (cancelled) {
            return;
        }
        switch (kind) {
            case 8:
            case 9:
                if (!result) {
                    downloader.finishDownload(key, tasks, false, callback);
                    return;
                }
                // Kind 8 goes on as 12, which finishes the download; kind 9 goes on as 10, which
                // fetches the level's sounds.
                downloader.unzip(cleanupList, new QueueCallback(downloader, cleanupList, tasks, key, callback, kind == 8 ? (byte) 12 : (byte) 10));
                return;
            case 10:
                if (!result) {
                    downloader.finishDownload(key, tasks, false, callback);
                    return;
                }
                downloader.downloadLevelSounds(key, tasks, callback);
                return;
            default:
                // Kind 12 and any unlisted kind end here, passing the stage's result through.
                downloader.finishDownload(key, tasks, result, callback);
        }
    }

    // A cancelled callback is no longer told (a session that went away, ActionRunnable4 kind 21).
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
