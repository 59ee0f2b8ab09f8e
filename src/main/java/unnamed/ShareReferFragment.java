/*
 * A fragment that holds its root view, inflater and progress view; hideProgress takes the progress
 * view out of the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/**
 * The screen that shares the user's referral; rootView its view, inflater what it was made with;
 * a progress view shows while the referral is sent.
 */
public class ShareReferFragment extends BaseFragment {
    public View rootView;
    public LayoutInflater inflater;
    public View progressView;

    public void hideProgress() {
        // Does nothing until progressView is set; GONE frees the view's space instead of only
        // hiding it.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
