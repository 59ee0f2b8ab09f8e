package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A scrolling list to pick an item from; the selected one is kept in view.
 */
public class ItemPicker extends RecyclerView {
    public int selectedPosition;

    public ItemPicker(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = position;
        scrollToPosition(position);
    }
}
