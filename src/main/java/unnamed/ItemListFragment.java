/*
 * Tracks two indexes: the selected item, which is -1 for none, and the current shown item, which
 * changes only when a selection asks to be shown.
 */
package unnamed;

/**
 * A screen of items, one of them current; selecting one makes it the shown one.
 */
public class ItemListFragment extends BaseFragment {
    public int currentItem;
    // The item selected now, -1 for none.
    public int selectedItem = -1;

    public void resetSelection() {
        selectedItem = -1;
    }

    /**
     * Selects the item at index; show brings it into view.
     */
    public void selectItem(int index, boolean show) {
        // For example, selectItem(3, false) selects item 3 but leaves the current item as it was.
        selectedItem = index;
        if (show) {
            currentItem = index;
        }
    }
}
