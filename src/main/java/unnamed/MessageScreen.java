/*
 * An onboarding step holding its message text view and the container view the text is fitted to;
 * both stay null until set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * An onboarding step that shows a message (its text fades in, ActionRunnable4 kind 2).
 */
public class MessageScreen extends BaseFragment3 {
    // Its text (fitted and faded in by TaskRunner2 kind 12) and the view it is fitted to.
    public TextView titleView;
    public View container;
}
