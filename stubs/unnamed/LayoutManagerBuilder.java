/*
 * Stand-in for the builder of ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served
 * by any registry), under the name the app's code uses. It collects the settings and hands back
 * the configured layout manager.
 */
package unnamed;

import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public final class LayoutManagerBuilder {
    public int childGravity = Gravity.CENTER_VERTICAL;
    /** The manager being built: scrolling and gravity settings go to it. */
    public final RecyclerView.LayoutManager manager;
    /** Set by nextStage: the manager that takes the row strategy settings. */
    public RecyclerView.LayoutManager targetManager;

    public LayoutManagerBuilder(ChipsLayoutManager manager) {
        this.manager = manager;
    }

    /**
     * Moves on to the row strategy settings.
     */
    public final void nextStage() {
        targetManager = manager;
    }

    /**
     * At most count items in a row.
     */
    public final void setMaxViewsInRow(int count) {
        ((ChipsLayoutManager) manager).maxViewsInRow = count;
    }

    public final ChipsLayoutManager build() {
        ChipsLayoutManager layoutManager = (ChipsLayoutManager) manager;
        layoutManager.childGravity = childGravity;
        return layoutManager;
    }
}
