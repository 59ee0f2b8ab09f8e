/*
 * One-method interface; ListUpdateTask's run step calls onListUpdated with the new items.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Takes a new list.
 */
public interface ListUpdatedListener {
    void onListUpdated(ArrayList items);
}
