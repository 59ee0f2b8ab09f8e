/*
 * Holds the state of one synced database: its spec, controller and clock, the live connection
 * pieces and the local data sources. It also keeps a map of named flags, the events raised so far
 * and the transactions waiting per path. Paths are compared by segment prefix, so aborting or
 * rerunning at a path covers that path and everything below it.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A synced database as the app holds it (spec where it lives, controller what it is set up
 * with): its connection, its local data (infoDataSource the ".info" values, writeDataSource the
 * user's), and the flags it keeps (connected, authenticated).
 */
public final class SyncRequest {
    public final SyncSpec spec;
    public final MessageDisplayController controller;
    public final Clock valueSource;
    public final Holder logger = new Holder((byte) 0);
    /**
     * A LinkedHashMap keeps flags in the order they were first set; setting one again replaces its
     * value but keeps its place.
     */
    public final LinkedHashMap<Object, Object> flags = new LinkedHashMap<>();
    public SocketConnection connection;
    public ClickListenerB infoListener;
    public ReportStateHolder reportState;
    public WebSocketClient socketClient;
    public ReportDataSource infoDataSource;
    public ReportDataSource writeDataSource;
    public long nextWriteId = 1;

    public SyncRequest(SyncSpec spec, MessageDisplayController controller, Clock valueSource) {
        this.spec = spec;
        this.controller = controller;
        this.valueSource = valueSource;
    }

    public void setFlag(Object name, Object value) {
        flags.put(name, value);
    }

    // The changes raised to the sync's listeners, in order (postEvents), and the transactions
    // waiting at paths (run again when a write below them went through).
    public final java.util.ArrayList<Object> raisedEvents = new java.util.ArrayList<>();
    public final LinkedHashMap<DataPath, java.util.ArrayList<Runnable>> transactionQueues = new LinkedHashMap<>();

    public void postEvents(java.util.List events) {
        raisedEvents.addAll(events);
    }

    /**
     * Drops the transactions waiting at path or below it (a write there changed their data);
     * returns path.
     */
    public DataPath abortTransactions(DataPath path) {
        // Removes whole queues, so transactions waiting at paths deeper than the write are dropped
        // as well.
        transactionQueues.keySet().removeIf(queued -> isWithin(path, queued));
        return path;
    }

    /**
     * Runs the transactions still waiting at path or below it again.
     */
    public void rerunTransactions(DataPath path) {
        for (java.util.Map.Entry<DataPath, java.util.ArrayList<Runnable>> queue : transactionQueues.entrySet()) {
            if (isWithin(path, queue.getKey())) {
                // Queues run in the order their paths were first added, and each queue runs its
                // transactions in the order they were added.
                for (Runnable transaction : queue.getValue()) {
                    transaction.run();
                }
            }
        }
    }

    private static boolean isWithin(DataPath path, DataPath other) {
        // A prefix test on segments: path [a, b] covers [a, b] and [a, b, c] but not [a] or [a,
        // c].
        return other.segments.size() >= path.segments.size() && other.segments.subList(0, path.segments.size()).equals(path.segments);
    }

    /**
     * Tells the write's listener (if any) how it ended: done when error is null, else refused.
     */
    public void callOnComplete(CompletionListener listener, Object error, DataPath path) {
        if (listener == null) {
            return;
        }
        // The path plays no part; only whether error is null decides between onComplete and
        // onCancel.
        if (error == null) {
            listener.onComplete();
        } else {
            listener.onCancel();
        }
    }
}
