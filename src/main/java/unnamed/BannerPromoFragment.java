/*
 * A banner screen whose visibility follows its own state field: updateState stores the value and
 * refresh applies it.
 */
package unnamed;

/**
 * The banner offering the placement test's level (levelId). Its state: 2 the level is ready, 3 the
 * offer is done.
 */
public class BannerPromoFragment extends BaseFragment {
    public int levelId;
    public int state;

    public void updateState(int state) {
        this.state = state;
    }

    /**
     * Shows the banner as its state says: hidden once the offer is done.
     */
    public void refresh() {
        // Before the view exists or after it is gone, refresh does nothing; only state 3 hides the
        // banner, and any other value shows it.
        if (getView() != null) {
            getView().setVisibility(state == 3 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
