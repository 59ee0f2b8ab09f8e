// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): RetriableStream.FutureCanceller: holds
// the scheduled retry (D sets it) under the stream's lock.
package unnamed;

import java.util.concurrent.Future;

public final class RetryFutureCanceller {
    public final Object a;
    public Future b;

    public RetryFutureCanceller(Object a) {
        this.a = a;
    }

    public void D(Future future) {
        synchronized (a) {
            // No cancelled flag is checked, unlike gRPC's FutureCanceller, which keeps the future
            // only if not yet cancelled.
            b = future;
        }
    }
}
