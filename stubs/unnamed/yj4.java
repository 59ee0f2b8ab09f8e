// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): ClientStreamListener: A closed,
// t headers read, d messages available, g ready.
package unnamed;

public interface yj4 {
    void A(gu6 status, uw0 progress, rq4 trailers);

    void t(rq4 headers);

    void d(jp1 producer);

    void g();
}
