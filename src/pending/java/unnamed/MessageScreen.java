package unnamed;

import android.widget.TextView;

/**
 * An onboarding step that shows a message (its text fades in, ActionRunnable4 kind 2).
 */
public class MessageScreen extends BaseFragment3 {
    public TextView messageText;
}
