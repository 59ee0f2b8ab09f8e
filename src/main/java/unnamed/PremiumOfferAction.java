/*
 * Immutable holder of the RetentionHost that receives the premium offer answer.
 */
package unnamed;

/**
 * The premium user's answer on the retention screen.
 */
public final class PremiumOfferAction {
    public final RetentionHost host;

    public PremiumOfferAction(RetentionHost host) {
        this.host = host;
    }
}
