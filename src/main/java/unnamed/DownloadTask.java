package unnamed;

/**
 * A level queued for download in one language, with the state it had when it was queued.
 */
public final class DownloadTask {
    public final int languageId;
    public final int appId;
    public final int groupId;
    public final int levelId;
    public final int state;

    public DownloadTask(int languageId, int appId, int groupId, int levelId, int state) {
        this.languageId = languageId;
        this.appId = appId;
        this.groupId = groupId;
        this.levelId = levelId;
        this.state = state;
    }
}
