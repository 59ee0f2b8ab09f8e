/*
 * Keeps a task executor, a notifier and a DAO taken from the work database at construction. The
 * static block runs once, when the class loads.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater2 {
    public final zj5 taskExecutor;
    public final u64 notifier;

    public final j18 workSpecDao;

    static {
        y84.e("WMFgUpdater");
    }

    public WorkProgressUpdater2(WorkDatabase database, zj5 taskExecutor, u64 notifier) {
        this.taskExecutor = taskExecutor;
        this.notifier = notifier;
        this.workSpecDao = database.t();
    }
}
