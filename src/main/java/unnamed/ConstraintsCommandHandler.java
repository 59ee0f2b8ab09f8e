/*
 * Stores the start id and wraps the dispatcher manager's trackers in a Holder; the static block
 * registers the log tag at class load, and the Context is not kept.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {
    static {
        LogTags.tag("ConstraintsCmdHandler");
    }

    public final int startId;
    public final Holder constraintsTracker;

    public ConstraintsCommandHandler(Context context, int startId, CommandDispatcher dispatcher) {
        this.startId = startId;

        LettersClickListener tasks = dispatcher.manager.trackers;

        constraintsTracker = new Holder(tasks, null);
    }
}
