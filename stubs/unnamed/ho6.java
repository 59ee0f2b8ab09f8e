/*
 * Stand-in for RxJava's SingleSource (io.reactivex), under the obfuscated name the code uses: the
 * source an observer subscribes to.
 */
package unnamed;

public interface ho6 {
}
