package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The search icon of the main screen: asks the activity to start a search.
 */
public final class SearchClick implements TouchListener {
    public final Activity activity;

    public SearchClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRelease(View view) {
        activity.onSearchRequested();
    }
}
