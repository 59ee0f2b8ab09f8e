/*
 * One class for two tasks, chosen by constructor. The diff constructor copies both lists, and call
 * feeds them to DiffUtil.calculateDiff, comparing the entries as GameCell. The delivery
 * constructor keeps a handler and a weak reference, and run hands newItems to the referenced
 * ListUpdatedListener.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Works out the changes from a list's old items to its new ones (the lists are copied when the
 * task is made, so the list may change meanwhile). Kind 2: the choose-game list's GameCells, the
 * same cell while its game and status are, unchanged while its texts and size are too.
 * Kind 4 (a Runnable, posted to the UI thread): the loaded items go to the list that the weak
 * reference still holds (a ListUpdatedListener); nothing once it is gone.
 */
public final class ListUpdateTask implements Callable<DiffUtil.DiffResult>, Runnable {
    public final ArrayList oldItems;
    public final ArrayList newItems;
    public final byte kind;

    public ListUpdateTask(ArrayList oldItems, ArrayList newItems, byte kind) {
        // call diffs these copies, so later edits to the callers' lists can't change sizes or
        // items while the diff runs.
        this.oldItems = new ArrayList(oldItems);
        this.newItems = new ArrayList(newItems);
        this.kind = kind;
    }

    // Kind 4: the handler that was told the items, and the list to hand them to.
    public Object handler;
    public java.lang.ref.WeakReference listRef;

    /**
     * This form leaves oldItems null and stores items without copying them, so call must not run
     * on a task made this way.
     */
    public ListUpdateTask(Object handler, java.lang.ref.WeakReference listRef, ArrayList items, byte kind) {
        this.oldItems = null;
        this.newItems = items;
        this.kind = kind;
        this.handler = handler;
        this.listRef = listRef;
    }

    @Override
    public void run() {
        // A null or cleared reference ends the step silently, so a list that has been
        // garbage-collected is neither kept alive nor updated.
        Object list = listRef != null ? listRef.get() : null;
        if (list == null) {
            return;
        }
        ((ListUpdatedListener) list).onListUpdated(newItems);
    }

    @Override
    public DiffUtil.DiffResult call() {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                GameCell before = (GameCell) oldItems.get(oldPosition);
                GameCell after = (GameCell) newItems.get(newPosition);
                // The same id with a different status counts as a different item, so DiffUtil
                // reports a removal and an insertion rather than a change.
                return before.id == after.id && before.status == after.status;
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                GameCell before = (GameCell) oldItems.get(oldPosition);
                GameCell after = (GameCell) newItems.get(newPosition);
                return java.util.Objects.equals(before.title, after.title) && before.percent == after.percent
                        && before.powerLevel == after.powerLevel && before.gameType == after.gameType;
            }
        });
    }
}
