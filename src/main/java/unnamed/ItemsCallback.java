/*
 * Callback that receives the raw list of items a load produced.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Told the items a load gave.
 */
public interface ItemsCallback {
    void onItemsLoaded(ArrayList list);
}
