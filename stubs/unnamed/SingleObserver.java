/*
 * Stand-in for RxJava's SingleObserver (io.reactivex), with the obfuscated member names the code uses: c
 * is onSubscribe.
 */
package unnamed;

public interface SingleObserver {
    void c(Disposable disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
