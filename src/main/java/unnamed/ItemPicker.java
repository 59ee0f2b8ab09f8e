/*
 * A RecyclerView with a linear layout that remembers a selected position and scrolls to it
 * whenever the position is set.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A scrolling list to pick an item from; the selected one is kept in view.
 */
public class ItemPicker extends RecyclerView {
    public int selectedPosition;
    // Told of the item picked: a DelegatingCallback whose target is an ItemSelectionListener
    // (TaggedPayload 22, the item's click).
    public Object callback;

    public ItemPicker(Context context) {
        super(context);
        // LinearLayoutManager lays out vertically by default, and a RecyclerView lays out no rows
        // until it has a layout manager.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = position;
        // The position is stored without any range check and then scrolled to, which only brings
        // that row into view.
        scrollToPosition(position);
    }
}
