// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): RetriableStream.Throttle: a max tokens,
// c token ratio, d tokens; a() takes a failure's token and says whether still above the threshold.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryThrottle {
    public final int a;
    public final int b;
    public final int c;
    public final AtomicInteger d;

    /**
     * Unlike gRPC's Throttle, a and c are not scaled by 1000, and no success call adds tokens
     * back.
     */
    public RetryThrottle(int a, int c) {
        this.a = a;
        this.b = a / 2;
        this.c = c;
        this.d = new AtomicInteger(a);
    }

    public boolean a() {
        while (true) {
            int current = d.get();
            if (current == 0) {
                return false;
            }
            int decremented = current - 1000;
            if (d.compareAndSet(current, Math.max(decremented, 0))) {
                return decremented > b;
            }
        }
    }
}
