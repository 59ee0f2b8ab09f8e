/*
 * prepare builds a DownloadRequest with id 0, named after the part of path following the last '/',
 * and runs it on FileDownloader's single worker thread. task returns that request, or null before
 * prepare is called. With no server set, the url is null and the download ends in failure.
 */
package unnamed;

import java.io.File;

/**
 * A single file fetched from the download server straight into directory (FileDownloader's
 * setting gives the server).
 */
public final class FileDownloadRequest {
    public final String path;
    public final String directory;
    public DownloadRequest request;

    public FileDownloadRequest(String path, String directory) {
        this.path = path;
        this.directory = directory;
    }

    /**
     * Builds the request and queues it on the downloader's thread.
     */
    public final void prepare() {
        request = new DownloadRequest(0, FileDownloader.urlOf(path), new File(directory), path.substring(path.lastIndexOf('/') + 1));
        // The local copy makes the lambda download this request even if a later prepare replaces
        // the field.
        DownloadRequest queued = request;
        FileDownloader.executor.execute(() -> FileDownloader.download(queued));
    }

    public final DownloadRequest task() {
        return request;
    }
}
