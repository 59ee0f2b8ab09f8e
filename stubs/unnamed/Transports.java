/*
 * Stand-in for Google's datatransport runtime (TransportRuntime, com.google.android.datatransport),
 * which Maven Central does not serve: the runtime the billing library's logger sends its events
 * through. Set up once with a context; getInstance before that fails as the runtime does.
 */
package unnamed;

import android.content.Context;

public final class Transports {
    private static Transports instance;
    public final Context context;

    private Transports(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new Transports(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized Transports getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    /**
     * A factory of transports to the destination (a backend name such as Encodings.DEFAULT).
     */
    public TransportFactory newFactory(String destination) {
        return new TransportFactory(destination);
    }
}
