// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): RetriableStream.RetryPlan: a whether to
// retry, b after how many nanoseconds.
package unnamed;

public final class RetryPlan {
    public final boolean a;
    public final long b;

    public RetryPlan(boolean a, long b) {
        this.a = a;
        this.b = b;
    }
}
