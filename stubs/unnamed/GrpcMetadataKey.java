// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): Metadata.Key (a header name).
package unnamed;

public final class GrpcMetadataKey {
    public final String a;

    public GrpcMetadataKey(String a) {
        this.a = a;
    }
}
