/*
 * Immutable wrapper that hands a PendingResult on to a consumer.
 */
package unnamed;

/**
 * Wraps a result handed to a consumer.
 */
public final class ResultEnvelope {
    public final PendingResult result;

    public ResultEnvelope(PendingResult result) {
        this.result = result;
    }
}
