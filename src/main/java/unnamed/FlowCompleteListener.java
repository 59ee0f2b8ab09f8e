/*
 * A single callback run once a flow completes; it carries no result.
 */
package unnamed;

/**
 * Told that a flow (a purchase, a subscription) completed.
 */
public interface FlowCompleteListener {
    void onComplete();
}
