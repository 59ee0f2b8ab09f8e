/*
 * Stand-in for Firebase Functions' HttpsCallableResult (com.google.firebase.functions), which no
 * registry serves, under the name TaskResultHandler uses (FunctionCallResult is the same result under its
 * obfuscated name): the data the function returned.
 */
package unnamed;

public class CallableResult {
    public final Object data;

    public CallableResult(Object data) {
        this.data = data;
    }
}
