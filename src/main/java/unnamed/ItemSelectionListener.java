/*
 * Callback that receives the SelectionItem the user picked from a list.
 */
package unnamed;

/**
 * Told which item of a list the user picked (TaggedHolder 24, the item's click).
 */
public interface ItemSelectionListener {
    void onItemSelected(SelectionItem item);
}
