package unnamed;

import android.widget.TextView;

/**
 * An onboarding step with a detail text (ActionRunnable4 kinds 5 and 6).
 */
public class DetailScreen extends BaseFragment3 {
    public TextView detailText;
}
