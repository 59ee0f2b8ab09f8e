/*
 * Implementations receive both snapshots, so they can compare them before the layout runs.
 */
package unnamed;

/**
 * Told before a list lays out an update: the items before (current) and after (updated) it.
 */
public interface LayoutPrepareCallback {
    void onPrepareLayout(DataItem recycler, LayoutState state, ItemSnapshot current, ItemSnapshot updated);
}
