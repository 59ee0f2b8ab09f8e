// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): Status: a its code, b its description,
// c its cause; f() is isOk.
package unnamed;

public class gu6 {
    public final eu6 a;
    public final String b;
    public final Throwable c;

    public gu6(eu6 a, String b, Throwable c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public boolean f() {
        return a == eu6.OK;
    }
}
