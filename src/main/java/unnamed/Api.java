/*
 * Holds a list adapter and the selected item. refresh redraws the whole list.
 */
package unnamed;

/**
 * The controller of a list of options: its adapter and the option chosen.
 */
public final class Api {
    public LevelListAdapter adapter;
    public LevelItem selectedItem;

    /**
     * The chosen option changed: the list is drawn again.
     */
    public void refresh() {
        // With no adapter set, refresh does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
