/*
 * Keeps a list's options in order and tells an attached adapter about each one added.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The options of a list the user writes; a new one goes at the end.
 */
public class OptionsController {
    public final ArrayList<Option> options = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    public void addOption(Option option) {
        options.add(option);
        if (adapter != null) {
            // The new item's position is the last index: with three options, it is 2. Without an
            // adapter, no notification is sent.
            adapter.notifyItemInserted(options.size() - 1);
        }
    }
}
