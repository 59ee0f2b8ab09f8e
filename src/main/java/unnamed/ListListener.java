/*
 * One-method interface that takes a raw ArrayList of items to show.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Given the items to show.
 */
public interface ListListener {
    void setItems(ArrayList items);
}
