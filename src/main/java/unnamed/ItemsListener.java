/*
 * Receiver that takes a raw list of items to replace its own.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Takes a new list of items.
 */
public interface ItemsListener {
    void setItems(ArrayList items);
}
