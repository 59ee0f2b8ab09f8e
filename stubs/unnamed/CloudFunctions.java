/*
 * Stand-in for Firebase Functions (com.google.firebase.functions.FirebaseFunctions), which no
 * registry serves. A callable function is called on the app's server, at the address of its
 * server setting (AppUtils.getServerUrl; this machine in tests), as the callable protocol does:
 * POST <server>/<function> with {"data": ...}; the answer's "result" is the call's result.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudFunctions {
    public static CloudFunctions instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized CloudFunctions getInstance() {
        if (instance == null) {
            instance = new CloudFunctions();
        }
        return instance;
    }

    public CallableFunction getCallable(String name) {
        return new CallableFunction(this, name);
    }
}
