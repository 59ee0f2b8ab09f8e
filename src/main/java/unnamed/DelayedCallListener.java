/*
 * Call-listener holder whose delegate field stays mutable, so the real listener can be set after
 * construction.
 */
package unnamed;

/**
 * A call's listener whose events are held until the real listener (delegate) is there.
 */
public class DelayedCallListener {
    public CallListener delegate;

    public DelayedCallListener(CallListener delegate) {
        this.delegate = delegate;
    }
}
