// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): RetryPolicy: a max attempts, b initial
// backoff, c max backoff (nanoseconds), d backoff multiplier, f the retryable status codes.
package unnamed;

import java.util.Set;

public class GrpcRetryPolicy {
    public int a;
    public long b;
    public long c;
    public double d;
    public Set<GrpcStatusCode> f;
}
