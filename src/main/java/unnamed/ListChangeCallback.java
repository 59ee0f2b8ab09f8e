/*
 * Redeclares the four ListUpdateCallback methods; implementations receive inserts, removals, moves
 * and changes as positions and counts.
 */
package unnamed;

/**
 * Told the changes of a list: RecyclerView's ListUpdateCallback.
 */
public interface ListChangeCallback extends androidx.recyclerview.widget.ListUpdateCallback {
    void onChanged(int position, int count, Object payload);

    void onInserted(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onRemoved(int position, int count);
}
