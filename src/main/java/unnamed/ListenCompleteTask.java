/*
 * A Callable run when a listen completes. call records key in source.completedListens and returns
 * an empty event list, whatever the kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A listen the server completed, applied to the local store: kind 1 by the query's path, kind 2 by
 * its tag. It gives the events it raises.
 */
public final class ListenCompleteTask implements Callable {
    public final ReportDataSource source;
    public final Object key;
    public final byte kind;

    public ListenCompleteTask(ReportDataSource source, Object key, byte kind) {
        this.source = source;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // The local store already holds every value written or read (ReportDataSource.values):
        // a completed listen brings nothing new, so it raises no events.
        source.completedListens.add(key);
        return new ArrayList();
    }
}
