/*
 * Holds a WorkDatabase and a task executor, both set once in the constructor, alongside a log tag
 * built by LogTags.prefixedTag.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {

    public static final String TAG = LogTags.prefixedTag("WorkProgressUpdater");

    public final WorkDatabase mWorkDatabase;
    public final WebSocketClient mTaskExecutor;

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            WebSocketClient taskExecutor) {
        mWorkDatabase = workDatabase;
        mTaskExecutor = taskExecutor;
    }
}
