/*
 * Stand-in for the Zendesk support SDK (zendesk.core.Zendesk), which no registry serves: nothing
 * connects to a help desk; the app's help articles open in the browser (PrefsHelper.showArticle).
 * It only keeps whether it was set up.
 */
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private volatile boolean initialized;

    public void init(Context context) {
        initialized = context != null;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
