/*
 * An onboarding fragment that keeps a reference to its info text view.
 */
package unnamed;

import android.widget.TextView;

/**
 * An onboarding step that shows an information text (ActionRunnable4 kind 4).
 */
public class InfoScreen extends BaseFragment3 {
    public TextView infoText;
}
