/*
 * Onboarding screen holding the two views that TrialAwardCompleteListener swaps back when the
 * request returns; either may be null.
 */
package unnamed;

import android.view.View;

/**
 * The onboarding step that gives the reverse trial: while the server is asked, progressView
 * shows in place of contentView.
 */
public class TrialAwardFragment extends BaseFragment3 {
    public View contentView;
    public View progressView;
}
