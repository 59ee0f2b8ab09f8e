/*
 * Stores two measured sizes and applies them to the expanded panel and the words list of a given
 * root view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.norvotix.indonesian.R;

/**
 * A words panel that expands over the screen: its sizes are taken on the first layout
 * (GlobalLayoutTask kind 0) and applied to the panel then (DeferredTask kind 1).
 */
public class WordsFragment extends BaseFragment {
    // the width of the expanded panel and the height left for the words, in px
    public int expandedWidth;
    public int availableHeight;
    // how many normal paddings the screen keeps apart from the toolbar
    public int paddingCount = 3;

    /**
     * The expanded panel takes the measured width, the words list the height left for it.
     */
    public void applySizes(View root) {
        // A view missing from the root is skipped, so a layout without these views is left
        // unchanged.
        View panel = root.findViewById(R.id.wordsExpandContainer);
        if (panel != null) {
            ViewGroup.LayoutParams params = panel.getLayoutParams();
            // The width is applied even while it is still 0, whereas the height is applied only
            // when positive and otherwise left as the list's own.
            params.width = expandedWidth;
            // Setting the params again makes the view lay out with the new size.
            panel.setLayoutParams(params);
        }
        View list = root.findViewById(R.id.recyclerView);
        if (list != null && availableHeight > 0) {
            ViewGroup.LayoutParams params = list.getLayoutParams();
            params.height = availableHeight;
            list.setLayoutParams(params);
        }
    }
}
