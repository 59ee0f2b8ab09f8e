/*
 * Adapts a DispatchTask to DiffUtil.Callback: DiffUtil asks for sizes and pairs of positions, and
 * each answer is read straight from the task's first and second lists and from the item callback
 * its payload holds. Nothing is cached, so the task's lists must not change while the diff runs.
 * first and second must hold Lists and payload an AsyncListHelper, or the casts throw.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares the old list (first) and the new list (second) of a DispatchTask of kind 0 by the
 * item callback of its AsyncListHelper (payload).
 */
public final class DispatchResolver extends DiffUtil.Callback {
    public final DispatchTask task;

    public DispatchResolver(DispatchTask task) {
        this.task = task;
    }

    private List oldList() {
        return (List) task.first;
    }

    private List newList() {
        return (List) task.second;
    }

    private DiffUtil.ItemCallback callback() {
        return ((AsyncListHelper) task.payload).itemCallback;
    }

    @Override
    public int getOldListSize() {
        return oldList().size();
    }

    @Override
    public int getNewListSize() {
        return newList().size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        Object oldItem = oldList().get(oldPosition);
        Object newItem = newList().get(newPosition);
        // Nulls never reach the item callback: two nulls count as the same item, and a null never
        // matches an item.
        if (oldItem == null || newItem == null) {
            return oldItem == newItem;
        }
        return callback().areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Object oldItem = oldList().get(oldPosition);
        Object newItem = newList().get(newPosition);
        if (oldItem == null || newItem == null) {
            return oldItem == newItem;
        }
        return callback().areContentsTheSame(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        Object oldItem = oldList().get(oldPosition);
        Object newItem = newList().get(newPosition);
        // A pair with a null in it gets a null payload, and the item callback is not asked.
        return oldItem == null || newItem == null ? null : callback().getChangePayload(oldItem, newItem);
    }
}
