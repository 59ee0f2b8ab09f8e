/*
 * When the search icon is released, opens the search overlay in the held activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The search icon of the main screen: opens the search (SearchResultsFragment) over the tabs.
 */
public final class SearchClick implements TouchListener {
    public final Activity activity;

    public SearchClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRelease(View view) {
        // The cast needs a FragmentActivity, because the overlay is added through its support
        // fragment manager; any other Activity throws here.
        SearchResultsFragment.open((FragmentActivity) activity);
    }
}
