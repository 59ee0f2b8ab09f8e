/*
 * Stand-in for RxJava's SingleObserver (io.reactivex), under the obfuscated name the code uses: c
 * is onSubscribe.
 */
package unnamed;

public interface jo6 {
    void c(i02 disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
