// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): Metadata.Key (a header name).
package unnamed;

public final class iq4 {
    public final String a;

    public iq4(String a) {
        this.a = a;
    }
}
