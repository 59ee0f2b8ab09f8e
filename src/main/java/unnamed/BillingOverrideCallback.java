/*
 * Carries an operation's logger, type, listener and fallback while the override lookup is pending.
 * The constructor only accepts a Runnable fallback, which is what lets onFailure cast it and run
 * it.
 */
package unnamed;

/**
 * Waits for the billing override a license tester may have set: a positive value is given to the
 * listener as the response (an operation of operationType); otherwise fallback runs the operation.
 */
public class BillingOverrideCallback {
    public Object logger;
    public byte operationType;
    public Object listener;
    public Object fallback;
    public Throwable failure;

    public BillingOverrideCallback(BillingLogger logger, byte operationType, Object listener, Runnable fallback) {
        this.logger = logger;
        this.operationType = operationType;
        this.listener = listener;
        this.fallback = fallback;
    }

    /**
     * The override could not be read: the operation runs as it would without one.
     */
    public void onFailure(Throwable failure) {
        // Stored first, so failure is already set while the fallback runs.
        this.failure = failure;
        ((Runnable) fallback).run();
    }
}
