// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): ClientStreamListener: A closed,
// t headers read, d messages available, g ready.
package unnamed;

public interface GrpcClientStreamListener {
    void A(GrpcStatus status, GrpcRpcProgress progress, GrpcMetadata trailers);

    void t(GrpcMetadata headers);

    void d(MessageProducer producer);

    void g();
}
