/*
 * Stand-in for RxJava's CompositeException (io.reactivex.exceptions), with the obfuscated member
 * names the code uses: a failure and the one its handling threw.
 */
package unnamed;

public final class RxCompositeException extends RuntimeException {
    public RxCompositeException(Throwable first, Throwable second) {
        // Keeps first as the cause and second as suppressed, where RxJava's CompositeException
        // lists both in getExceptions().
        super(first);
        addSuppressed(second);
    }
}
