/*
 * Stand-in for RxJava's Disposable (io.reactivex.disposables), under the obfuscated name the code
 * uses: the handle of a subscription.
 */
package unnamed;

public interface i02 {
}
