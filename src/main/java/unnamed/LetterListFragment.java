/*
 * An abstract base for letter games that keeps the list view, the target and displayed item lists
 * and a current index. Subclasses decide how to scroll to a view and how to refresh the list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A letter game with its letters in a list (recyclerView shows displayedItems; targetItems are
 * the letters to find, currentIndex the one the player is at), as ScrollToMatchRunnable scrolls
 * it to the row of a target letter or refreshes it.
 */
public abstract class LetterListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ArrayList targetItems = new ArrayList();
    public ArrayList displayedItems = new ArrayList();
    public int currentIndex;

    public abstract void scrollToView(android.view.View view, boolean smooth);

    public abstract void refresh();
}
