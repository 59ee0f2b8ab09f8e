/*
 * Stand-in for Firebase Functions' HttpsCallableResult (com.google.firebase.functions), which no
 * registry serves, under the obfuscated name the code uses: the data the function returned (a),
 * as maps, lists, strings and numbers.
 */
package unnamed;

public final class zh3 extends CallableResult {
    public final Object a;

    public zh3(Object a) {
        super(a);
        this.a = a;
    }
}
