// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): RetriableStream.RetryPlan: a whether to
// retry, b after how many nanoseconds.
package unnamed;

public final class h17 {
    public final boolean a;
    public final long b;

    public h17(boolean a, long b) {
        this.a = a;
        this.b = b;
    }
}
