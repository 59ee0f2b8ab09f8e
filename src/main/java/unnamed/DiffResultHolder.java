/*
 * Wraps a computed DiffUtil result so it can be applied to any list update callback.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * The differences between an old and a new list, ready to be told to an adapter.
 */
public class DiffResultHolder {
    public final DiffUtil.DiffResult result;

    public DiffResultHolder(DiffUtil.DiffResult result) {
        this.result = result;
    }

    public void dispatchTo(ListUpdateCallback callback) {
        // The callback receives the inserts, removals, moves and changes needed to turn the old
        // list into the new one.
        result.dispatchUpdatesTo(callback);
    }
}
