/*
 * Stand-in for Firebase Functions' HttpsCallableResult (com.google.firebase.functions), which no
 * registry serves, with the obfuscated member names the code uses: the data the function returned (a),
 * as maps, lists, strings and numbers.
 */
package unnamed;

public final class FunctionCallResult extends CallableResult {
    public final Object a;

    public FunctionCallResult(Object a) {
        super(a);
        this.a = a;
    }
}
