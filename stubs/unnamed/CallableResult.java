/*
 * Stand-in for Firebase Functions' HttpsCallableResult (com.google.firebase.functions), which no
 * registry serves, under the name TaskResultHandler uses (FunctionCallResult is the same result,
 * with the obfuscated member names the code uses): the data the function returned.
 */
package unnamed;

public class CallableResult {
    public final Object data;

    public CallableResult(Object data) {
        this.data = data;
    }
}
