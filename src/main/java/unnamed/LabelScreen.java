/*
 * Adds no behaviour of its own; its two views are public fields that other code sets and reads.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * An onboarding step with a label (ActionRunnable4 kind 7).
 */
public class LabelScreen extends BaseFragment3 {
    // Its label (fitted and faded in by TaskRunner2 kind 15) and the view it is fitted to.
    public TextView titleView;
    public View container;
}
