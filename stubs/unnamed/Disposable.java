/*
 * Stand-in for RxJava's Disposable (io.reactivex.disposables), with the obfuscated member names the
 * code uses: the handle of a subscription.
 */
package unnamed;

public interface Disposable {
}
