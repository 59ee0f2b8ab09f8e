/*
 * Adds nothing to ObserverBase; it only passes the receiver to the base constructor.
 */
package unnamed;

public final class WrapperObserver extends ObserverBase {
    public WrapperObserver(final GeneratedMessage2 receiver) {
        super(receiver);
    }
}
