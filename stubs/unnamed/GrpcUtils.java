// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): its GrpcUtil helpers: a the logger,
// b closes a message stream quietly, h a status of the code that wraps another.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class GrpcUtils {
    public static final Logger a = Logger.getLogger("io.grpc.internal.GrpcUtil");

    public static void b(InputStream stream) {
        try {
            // Close errors are dropped unlogged; gRPC logs them as warnings.
            stream.close();
        } catch (IOException ignored) {
        }
    }

    public static GrpcStatus h(GrpcStatusCode code, String description, GrpcStatus cause) {
        return new GrpcStatus(code, description + ": " + cause.a + (cause.b != null ? " " + cause.b : ""), cause.c);
    }
}
