/*
 * Listener for a selection list's item events; onItemStateChanged is the only callback that also
 * receives the row's position.
 */
package unnamed;

/**
 * Told about the items of a selection list: picked, long pressed, let go, or changed in place.
 */
public interface ItemListener {
    void onItemSelected(SelectableItem item);

    void onItemLongPressed(SelectableItem item);

    void onItemUnselected(SelectableItem item);

    void onItemStateChanged(int position, SelectableItem item);
}
