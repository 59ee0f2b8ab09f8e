package unnamed;

/**
 * Asks the screens to look at the alphabet's download again (status 2: it ended or restarted).
 */
public final class DownloadCheckEvent {
    public final int status;

    public DownloadCheckEvent(int status) {
        this.status = status;
    }
}
