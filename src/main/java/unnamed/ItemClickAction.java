/*
 * Handles a pick in the battery screen's list by making the tapped group the only checked one,
 * then redrawing the adapter and refreshing the fragment.
 */
package unnamed;

/**
 * Kind 2: a battery group is picked (the battery screen, its adapter): it becomes the only
 * picked one and the list shows it.
 */
public final class ItemClickAction {
    public final BatteryFragment fragment;
    public final BatteryItemAdapter adapter;
    public final byte kind;

    public ItemClickAction(BatteryFragment fragment, BatteryItemAdapter adapter, byte kind) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.kind = kind;
    }

    public void onItemClick(int position) {
        // A position outside the list, such as RecyclerView's -1 for an unbound row, changes
        // nothing.
        if (position < 0 || position >= fragment.items.size()) {
            return;
        }
        fragment.selectedIndex = position;
        // Every row is rewritten, so the previously checked row is cleared as well; with position
        // 2 of 4 rows, only row 2 ends up checked.
        for (int i = 0; i < fragment.items.size(); i++) {
            ((BatteryItem) fragment.items.get(i)).checked = i == position;
        }
        adapter.notifyDataSetChanged();
        fragment.refresh();
    }
}
