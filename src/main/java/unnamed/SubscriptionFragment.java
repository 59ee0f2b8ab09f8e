/*
 * Keeps the offered products, a restore flag, the progress view and the opened offer id. openOffer
 * records the id, then refreshState redraws the root view.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The onboarding step that offers the subscription: its products, and whether a restore of
 * purchases was already handled.
 */
public class SubscriptionFragment extends BaseFragment3 {
    public ArrayList products = new ArrayList();
    public boolean restoreHandled;

    // As the subscription screen (ActionDispatcher2's subscription flow): the progress shown while
    // the flow runs, the screen's state, and the offer opened.
    public android.view.View progressView;
    public String openedOfferId;

    public void hideProgress() {
        // progressView may still be null before it is assigned; in that case nothing happens.
        if (progressView != null) {
            progressView.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * The screen shows the products as they are now.
     */
    public void refreshState() {
        // Without a view, before creation or after destruction, this does nothing; invalidate only
        // requests a redraw.
        if (getView() != null) {
            getView().invalidate();
        }
    }

    /**
     * The offer of that id shows on the screen.
     */
    public void openOffer(String offerId) {
        openedOfferId = offerId;
        refreshState();
    }
}
