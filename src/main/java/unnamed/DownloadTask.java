/*
 * One class serves two roles: the five-int constructor records a queued level, and the
 * four-argument one makes a kind 29 course callback whose level fields are all zero. onResult uses
 * only the callback fields.
 */
package unnamed;

/**
 * A level queued for download in one language, with the state it had when it was queued.
 */
public final class DownloadTask implements ResultCallback {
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

    // Kind 29: the course that a course list (owner, its CourseCallback) chose has downloaded.
    public Object owner;
    public Object adapter;
    public Object list;
    public byte kind;

    public DownloadTask(Object owner, Object adapter, Object list, byte kind) {
        this(0, 0, 0, 0, 0);
        this.owner = owner;
        this.adapter = adapter;
        this.list = list;
        this.kind = kind;
    }

    /**
     * Kind 29: the list switches to the course once it is here, else shows its rows again.
     */
    @Override
    public void onResult(Boolean result) {
        // Posted to the main looper because it updates the adapter; a null or false result counts
        // as a failure and only redraws the rows.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (Boolean.TRUE.equals(result)) {
                ((CourseCallback) owner).refreshCourses();
            } else {
                ((androidx.recyclerview.widget.RecyclerView.Adapter) adapter).notifyDataSetChanged();
            }
        });
    }
}
