/*
 * An immutable download update; progress carries the percent that status 3 reports.
 */
package unnamed;

/**
 * How the download under key goes: status 1 done, 2 failed, 3 progress (percent).
 */
public final class ProgressEvent {
    public final String key;
    public final int progress;
    public final int status;

    public ProgressEvent(String key, int progress, int status) {
        this.key = key;
        this.progress = progress;
        this.status = status;
    }
}
