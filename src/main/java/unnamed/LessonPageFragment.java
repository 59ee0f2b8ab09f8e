/*
 * Remembers which item index a lesson page shows and scrolls its list to that item.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of a lesson: its list of items, and the item shown at position.
 */
public class LessonPageFragment extends BaseFragment {
    public int position;
    public RecyclerView list;

    public void showItem(int index) {
        position = index;
        // position is saved even when no list is attached yet, and scrolling happens only once
        // list is set.
        if (list != null) {
            list.smoothScrollToPosition(index);
        }
    }
}
