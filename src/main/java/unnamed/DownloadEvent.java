/*
 * Immutable: both values are fixed at construction, so a listener can hold the event without it
 * changing.
 */
package unnamed;

/**
 * Tells the screens how far the download of the user's progress is (percent, or the app whose
 * progress is in); fromSync when the cloud sync sent it.
 */
public final class DownloadEvent {
    public final int progress;
    public final boolean fromSync;

    public DownloadEvent(int progress, boolean fromSync) {
        this.progress = progress;
        this.fromSync = fromSync;
    }
}
