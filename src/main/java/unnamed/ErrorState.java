/*
 * A store state holding the exception of the failed read, beside the version it passes to
 * StoreState.
 */
package unnamed;

/**
 * The last read failed.
 */
public final class ErrorState extends StoreState {
    public final Throwable error;

    public ErrorState(Throwable error, int version) {
        super(version);
        this.error = error;
    }
}
