/*
 * A terminal state that holds the throwable which closed the store, and passes the largest int
 * value to StoreState's constructor.
 */
package unnamed;

/**
 * The store was closed; no state follows this one.
 */
public final class FinalState extends StoreState {
    public final Throwable cause;

    public FinalState(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
