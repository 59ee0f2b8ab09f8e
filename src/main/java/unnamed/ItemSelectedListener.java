/*
 * Callback told which ListItem was selected.
 */
package unnamed;

/**
 * Told which item was selected.
 */
public interface ItemSelectedListener {
    void onItemSelected(ListItem item);
}
