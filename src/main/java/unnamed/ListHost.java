/*
 * Keeps a RecyclerView and its adapter together; both start null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen's list: its adapter.
 */
public class ListHost {
    public RecyclerView.Adapter adapter;

    public RecyclerView recycler;
}
