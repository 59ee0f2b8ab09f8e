/*
 * Forwards every result unchanged to the wrapped call; it adds a layer but no behaviour of its
 * own.
 */
package unnamed;

/**
 * Suspended work waiting for a web API's answer.
 */
public class ContinuationHolder implements ResumableCall {
    public final ResumableCall continuation;

    public ContinuationHolder(ResumableCall continuation) {
        this.continuation = continuation;
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
