/*
 * Holds the entry list's adapter, a config naming its kind, and an empty-state view that refresh
 * keeps in step with the list.
 */
package unnamed;

import android.view.View;

/**
 * An onboarding step where the user adds entries (the adapter's list) for an app (config.kind);
 * its empty view shows while the list is empty.
 */
public class HintState {
    public HintListAdapter adapter;
    public final Config config = new Config();
    public View emptyView;

    public static class Config {
        public String kind;
    }

    public void refresh() {
        if (emptyView != null && adapter != null) {
            // Callers must call refresh after changing the list; it does nothing until both the
            // view and the adapter are set.
            emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
