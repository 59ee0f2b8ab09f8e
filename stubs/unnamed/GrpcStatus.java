// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): Status: a its code, b its description,
// c its cause; f() is isOk.
package unnamed;

public class GrpcStatus {
    public final GrpcStatusCode a;
    public final String b;
    public final Throwable c;

    public GrpcStatus(GrpcStatusCode a, String b, Throwable c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public boolean f() {
        return a == GrpcStatusCode.OK;
    }
}
