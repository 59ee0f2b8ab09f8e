// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): RetriableStream.Substream, one attempt:
// c closed, d the number of attempts before it.
package unnamed;

public class StreamAttempt {
    public boolean c;
    public final int d;

    public StreamAttempt(int d) {
        this.d = d;
    }
}
