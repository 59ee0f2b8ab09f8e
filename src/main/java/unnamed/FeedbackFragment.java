/*
 * hideView uses GONE, so the view also gives up its layout space; dismissPanel removes this
 * fragment through AppUtils.
 */
package unnamed;

import android.view.View;

/**
 * The screen that asks for the user's feedback; its panel closes once answered.
 */
public class FeedbackFragment extends BaseFragment {
    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public void dismissPanel() {
        AppUtils.removeFragment(getActivity(), this);
    }
}
