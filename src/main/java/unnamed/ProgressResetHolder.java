/*
 * Holds the screen's reset action and runs it on request.
 */
package unnamed;

import android.content.Context;

/**
 * Resets the progress of the screen it is bound to (after the user confirms).
 */
public class ProgressResetHolder {
    public final Context context;

    public ProgressResetHolder(Context context) {
        this.context = context;
    }

    // What deleting the progress does (set by the screen).
    public Runnable onReset;
    public int resets;

    public void reset() {
        // The count rises on every call, even when no action is set.
        resets++;
        if (onReset != null) {
            onReset.run();
        }
    }
}
