/*
 * Leaves binding and expandItem to subclasses; it keeps only the scroll view and the target they
 * share.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of the exercises list, shown in a scroll view; a row opens to show its exercises.
 */
public abstract class ExercisesAdapter extends RecyclerView.Adapter {
    public NestedScrollView scrollView;
    // where the scroll view goes to show the row opened last
    public int scrollTarget;

    /**
     * Fills the row's exercises into its container and shows them (animate: opened as the user
     * sees).
     */
    public abstract void expandItem(View container, ExercisesHolder holder, boolean animate);
}
