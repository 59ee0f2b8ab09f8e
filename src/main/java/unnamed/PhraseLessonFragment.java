/*
 * Tracks the index of the shown phrase and the words collected as the answer. The answer list is
 * final, so resetAnswer empties the same list instead of replacing it.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A phrase lesson: the phrase shown (currentItem) and the words the user put together as the
 * answer.
 */
public class PhraseLessonFragment extends BaseFragment {
    public int currentItem;
    public final ArrayList<String> answer = new ArrayList<>();

    public void resetAnswer() {
        answer.clear();
    }

    /**
     * Shows the phrase at index; animate fades it in.
     */
    public void showItem(int index, boolean animate) {
        currentItem = index;
        View view = getView();
        // Without a view, only the index changes. Otherwise the view is set fully transparent and
        // faded to full opacity over 300 ms.
        if (view != null && animate) {
            view.setAlpha(0.0f);
            view.animate().alpha(1.0f).setDuration(300L);
        }
    }
}
