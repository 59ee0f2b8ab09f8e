/*
 * Holds the views of an onboarding step's detail text, which other code fits and animates.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * An onboarding step with a detail text (ActionRunnable4 kinds 5 and 6).
 */
public class DetailScreen extends BaseFragment3 {
    // Its text (fitted and faded in by TaskRunner2 kind 14) and the view it is fitted to.
    public TextView messageView;
    public View messageContainer;
}
