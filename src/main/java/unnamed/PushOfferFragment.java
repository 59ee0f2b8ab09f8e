/*
 * Holds what the push offer screen shows; the offer comes through OfferProvider instead of being
 * kept as a field. refreshViews redraws the screen after purchased changes.
 */
package unnamed;

import android.net.Uri;

/**
 * The offer screen a push message opens (deepLink, its campaign link): it sells the product
 * productId at the offer offerProvider gives; purchased once it was bought.
 */
public class PushOfferFragment extends BaseFragment {
    /**
     * Gives the offer shown now.
     */
    public interface OfferProvider {
        TrialOffer currentOffer();
    }

    public ProductInfo productId;
    public OfferProvider offerProvider;
    public Uri deepLink;
    public boolean purchased;

    /**
     * Shows the screen anew (bought or not).
     */
    public void refreshViews() {
        AppUtils.updateFragment(getActivity(), this);
    }
}
