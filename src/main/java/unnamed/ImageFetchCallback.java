/*
 * Kind 0 tracks one sound download. Its progress is mapped onto 50 to 100. When the file arrives,
 * it is sent to the downloader's unzip with a new kind-1 instance as the result callback. Kind 1's
 * onResult then ends the download with the unzip's outcome, and a failed download ends it with
 * false. Either way, finishDownload gets the same key, tasks and outer callback.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Kind 0 follows the sound archive of a level (the second half of ResourceDownloader's
 * downloadLevel), which arrives in its sounds directory; kind 1 is told when it is unpacked.
 */
public final class ImageFetchCallback extends DownloadListenerBase implements ResultCallback {
    public final ResourceDownloader downloader;
    public final String key;
    public final ArrayList<DownloadTask> tasks;
    public final ResultCallback callback;
    public final byte kind;

    public ImageFetchCallback(ResourceDownloader downloader, String key, ArrayList<DownloadTask> tasks, ResultCallback callback, byte kind) {
        this.downloader = downloader;
        this.key = key;
        this.tasks = tasks;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onProgress(DownloadRequest request, long soFar, long total) {
        if (total > 0) {
            // The sounds fill the upper half of the bar: 30 of 60 bytes gives 50 + 25 = 75. A zero
            // total is skipped.
            downloader.publishProgress(key, 50 + (int) (soFar * 50 / total));
        }
    }

    @Override
    public final void onCompleted(DownloadRequest request) {
        ArrayList unzip = new ArrayList();
        unzip.add(request);
        // A fresh instance of kind 1 carries the same key, tasks and callback, so the unzip's
        // result reaches onResult and the download is finished there, not here.
        downloader.unzip(unzip, new ImageFetchCallback(downloader, key, tasks, callback, (byte) 1));
    }

    @Override
    public final void onError(Exception exception) {
        Logger3.getInstance().logError(new Throwable("downloadSounds:" + key + "=" + (exception.getMessage() == null ? "NULL" : exception.getMessage())));
        // A failed download still ends the download, with false, so the outer callback is always
        // answered.
        downloader.finishDownload(key, tasks, false, callback);
    }

    @Override
    public final void onResult(Boolean result) {
        downloader.finishDownload(key, tasks, result, callback);
    }
}
