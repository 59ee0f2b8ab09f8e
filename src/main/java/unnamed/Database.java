/*
 * Three unrelated sets of state live in one mutable class. The no-argument constructor leaves them
 * empty or null, and the four-argument one fills only the row-breaker fields. backfill moves
 * documents from indexQueue to indexed in batches under the object's lock. bind writes into
 * bindings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The code uses this name for three things, each with its own members:
 * the cloud database's local store (manager runs its tasks; documents wait in indexQueue until the
 * index backfill writes their index entries), a scope of script values (bind), and the row
 * breaker of the chips layout (rowState, logger, maxRows, rules).
 */
public class Database {
    // The local store.
    public TargetManager manager;
    public final ArrayList indexQueue = new ArrayList();
    public final ArrayList indexed = new ArrayList();
    /**
     * The batch cap for backfill; a queue of 120 drains in three calls that return 50, 50 and 20.
     */
    public int maxDocumentsPerBackfill = 50;

    // The script scope.
    public final HashMap<String, ScriptValue> bindings = new HashMap<>();

    // The row breaker.
    public RowState rowState;
    public MessageLogger logger;
    public Integer maxRows;
    public Object rules;

    public Database() {
    }

    public Database(RowState rowState, MessageLogger logger, Integer maxRows, Object rules) {
        this.rowState = rowState;
        this.logger = logger;
        this.maxRows = maxRows;
        this.rules = rules;
    }

    /**
     * Writes the index entries of up to maxDocumentsPerBackfill waiting documents; returns how many.
     */
    public synchronized int backfill() {
        // Taking the smaller bound means an empty queue returns 0 and a short queue drains
        // completely.
        int count = Math.min(maxDocumentsPerBackfill, indexQueue.size());
        for (int i = 0; i < count; i++) {
            // Removing from the front each time keeps the arrival order in indexed.
            indexed.add(indexQueue.remove(0));
        }
        return count;
    }

    public void bind(String key, ScriptValue value) {
        // A second bind of the same key replaces the earlier value.
        bindings.put(key, value);
    }
}
