/*
 * Wraps a non-null failure cause and provides one shared instance carrying a generic exception.
 */
package unnamed;

/**
 * Holds the cause of a failed future.
 */
public final class FutureFailure {

    public static final FutureFailure FAILURE = new FutureFailure(new FutureFailureException("Failure occurred while trying to finish a future.", (byte) 0));

    public final Throwable cause;

    public FutureFailure(Throwable throwable) {
        boolean generateCancellationCauses = FutureBase.GENERATE_CANCELLATION_CAUSES;
        // getClass serves as a null check: a null throwable raises NullPointerException before the
        // field is set.
        throwable.getClass();
        cause = throwable;
    }
}
