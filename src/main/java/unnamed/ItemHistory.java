package unnamed;

/**
 * The offers that a store item holds: its current offer and the monthly plan it is compared with.
 */
public class ItemHistory {
    public TrialOffer offer;
    public TrialOffer monthlyOffer;

    public TrialOffer getBuffer2() {
        return offer;
    }

    public TrialOffer enableFlag() {
        return monthlyOffer;
    }
}
