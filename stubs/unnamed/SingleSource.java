/*
 * Stand-in for RxJava's SingleSource (io.reactivex), with the obfuscated member names the code uses: the
 * source an observer subscribes to.
 */
package unnamed;

public interface SingleSource {
}
