/*
 * Touch listener for the type-3 step's OK button that sends the onboarding dispatcher to the offer
 * step for the offer type.
 */
package unnamed;

import android.view.View;

/**
 * The type-3 step's OK button: opens the offer screen of the offer type, as a step over the flow
 * (types 11 and 13 step 33, the others step 39; ItemCallback hides the same steps when the offer
 * closes).
 */
public class OfferScreenAction implements TouchListener {
    public final OnboardingType3Fragment fragment;
    public final int offerType;

    public OfferScreenAction(OnboardingType3Fragment fragment, int offerType) {
        this.fragment = fragment;
        this.offerType = offerType;
    }

    @Override
    public void onRelease(View view) {
        OnboardingDispatcher dispatcher = fragment.dispatcher;
        if (dispatcher != null) {
            // Offer types 11 and 13 give step 33, and any other type, such as 5, gives step 39.
            // With no dispatcher the tap does nothing.
            dispatcher.showStep((offerType == 11 || offerType == 13) ? 33 : 39);
        }
    }
}
