/*
 * One class with two sets of constructors chosen by kind. The kind-1 constructor only records a
 * bound topic card and leaves delegate null. The download constructors reuse the same fields for
 * the downloader, level, cleanup list and language, and build an ImageDownloadCallback2 that
 * targets the level's sounds directory. All three download events go to that delegate, so they
 * rely on one of the download constructors.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Kind 1: what DashboardBuilder.bindTopicCard records once a topic card is bound: the generation
 * step that made it (task), the place of the card in the dashboard's card list (index), the
 * topic, and the position the generation goes on from (count).
 * Kinds 0, 2, 3 and 4: the sound archive of a level in a language, for a download of
 * ResourceDownloader; on arrival it goes to the level's sounds directory (as delegate does for
 * pictures).
 */
public final class AudioDownloadCallback extends DownloadListenerBase {
    public final Object task;
    public final int index;
    public final Object topic;
    public final int count;
    public final byte kind;

    public AudioDownloadCallback(Object task, int index, Object topic, int count, byte kind) {
        this.task = task;
        this.index = index;
        this.topic = topic;
        this.count = count;
        this.kind = kind;
        // Assigned here because delegate is final and has to be set by every constructor.
        this.delegate = null;
    }

    /**
     * Declared below the first constructor, but each constructor still assigns it exactly once.
     */
    public final ImageDownloadCallback2 delegate;

    public AudioDownloadCallback(ResourceDownloader downloader, int languageId, int level, int type, ArrayList cleanupList, byte kind) {
        // Uses the progress key "favourite_progress" for callers that give none.
        this(downloader, "favourite_progress", languageId, level, type, cleanupList, kind);
    }

    public AudioDownloadCallback(ResourceDownloader downloader, String progressKey, int languageId, int level, int type, ArrayList cleanupList, byte kind) {
        // The fields are reused with other meanings: task is the downloader, index the level,
        // topic the cleanup list and count the language id.
        this.task = downloader;
        this.index = level;
        this.topic = cleanupList;
        this.count = languageId;
        this.kind = kind;
        // type is used only to pick the sounds directory and is not kept.
        this.delegate = new ImageDownloadCallback2(downloader, progressKey, downloader.getSoundsDirectory(languageId, type), cleanupList, kind);
    }

    @Override
    public final void onProgress(DownloadRequest request, long soFar, long total) {
        // Progress, completion and errors all pass through unchanged to delegate.
        delegate.onProgress(request, soFar, total);
    }

    @Override
    public final void onCompleted(DownloadRequest request) {
        delegate.onCompleted(request);
    }

    @Override
    public final void onError(Exception exception) {
        delegate.onError(exception);
    }
}
