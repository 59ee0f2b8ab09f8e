package unnamed;

import android.widget.TextView;

/**
 * An onboarding step with a label (ActionRunnable4 kind 7).
 */
public class LabelScreen extends BaseFragment3 {
    public TextView labelText;
}
