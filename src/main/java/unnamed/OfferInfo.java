/*
 * Immutable pair of an offer's id and its end time in epoch milliseconds, which OfferTimer.start
 * reads.
 */
package unnamed;

/**
 * An offer shown with a timer: its id and when it ends (ms since the epoch).
 */
public final class OfferInfo {
    public final String id;
    public final long endTime;

    public OfferInfo(String id, long endTime) {
        this.id = id;
        this.endTime = endTime;
    }
}
