/*
 * Wraps either a product, whose pricing becomes the offer, or an offer given directly.
 */
package unnamed;

/**
 * The offer shown when the user shakes the device: a lifetime product at its one-time price, or
 * an offer of the yearly subscription.
 */
public class ShakeOffer {
    public final ProductInfo product;
    public final TrialOffer trialOffer;

    public ShakeOffer(ProductInfo product) {
        this.product = product;
        this.trialOffer = product != null ? product.getPricing() : null;
    }

    public ShakeOffer(TrialOffer trialOffer) {
        this.product = null;
        this.trialOffer = trialOffer;
    }

    /**
     * The offer's price; a product or offer the store has not sent is an offer that is not valid.
     */
    public TrialOffer getTrialOffer() {
        // Never returns null: a missing offer, as from a null product, yields a new
        // default-constructed TrialOffer on each call.
        return trialOffer != null ? trialOffer : new TrialOffer();
    }
}
