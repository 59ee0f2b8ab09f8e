/*
 * Records one row's change: the holder that leaves, the holder that takes its place, and the start
 * and end coordinates of the new one.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that changes: its old and new holders, and how far the new one moves.
 */
public final class ItemChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    /**
     * The new holder's shift is toX - fromX across and toY - fromY down; with fromX 0 and toX 40
     * it moves 40 across.
     */
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    public ItemChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
