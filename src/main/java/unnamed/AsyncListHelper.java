/*
 * Holds the state that moves an adapter's list from one version to the next: the executor and
 * callbacks used in the diff and apply steps, a generation counter that drops stale diffs, and the
 * current list with its read-only copy. notifyListChanged tells registered listeners once the list
 * has been replaced.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Keeps a list of an adapter and moves it to a new one by the differences between them: the
 * differences are worked out on a background thread (DispatchTask kind 0) and applied on the
 * main thread (ActionRunnable2 kind 9) unless a newer list came meanwhile.
 */
public class AsyncListHelper {
    // runs the apply step (the main thread's executor)
    public Executor executor;
    // tells the adapter of the inserted, removed, moved and changed items
    public ListUpdateCallback updateCallback;
    // whether two items are the same item, and whether its contents are the same
    public DiffUtil.ItemCallback itemCallback;
    // counts the lists submitted; only the latest one is applied
    public int generation;
    /**
     * The list last applied; null before the first one.
     */
    public List items;
    /**
     * Starts as an empty list, so readers see no items and not null before the first list is
     * applied.
     */
    public List readOnlyItems = Collections.emptyList();
    public final ArrayList<Runnable> listListeners = new ArrayList<>();

    /**
     * The list has changed: its listeners are told.
     */
    public void notifyListChanged() {
        // Iterates over a copy, so a listener may add or remove listeners while being notified
        // without a ConcurrentModificationException.
        for (Runnable listener : new ArrayList<>(listListeners)) {
            listener.run();
        }
    }
}
