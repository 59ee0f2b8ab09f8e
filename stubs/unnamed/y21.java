/*
 * Stand-in for RxJava's CompositeException (io.reactivex.exceptions), under the obfuscated name
 * the code uses: a failure and the one its handling threw.
 */
package unnamed;

public final class y21 extends RuntimeException {
    public y21(Throwable first, Throwable second) {
        super(first);
        addSuppressed(second);
    }
}
