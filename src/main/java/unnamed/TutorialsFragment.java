/*
 * Fills the given view group with one plain TextView per category title, each followed by its
 * subcategories' titles. Each call rebuilds the list from scratch, and the view is hidden when the
 * loaded list is empty.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The video tutorials screen: a title per category and per subcategory, from the tutorial files
 * on the device (TutorialLoader.loadTutorialList).
 */
public class TutorialsFragment extends BaseFragment {
    public void showContent(View view) {
        // A view that is not a ViewGroup, or a detached fragment, leaves the screen as it is.
        if (!(view instanceof ViewGroup) || getContext() == null) {
            return;
        }
        ViewGroup list = (ViewGroup) view;
        // Clearing first stops a repeated call from adding the rows twice.
        list.removeAllViews();
        ArrayList tutorials = TutorialLoader.loadTutorialList(getContext());
        for (Object category : tutorials) {
            list.addView(row(((TutorialItem) category).title));
            // Only two levels are shown; items inside subcategories are not walked.
            for (Object item : ((TutorialItem) category).items) {
                list.addView(row(((TutorialItem) item).title));
            }
        }
        view.setVisibility(tutorials.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public TextView row(String title) {
        TextView row = new TextView(getContext());
        row.setText(title);
        return row;
    }
}
