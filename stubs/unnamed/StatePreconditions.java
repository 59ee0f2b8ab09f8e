// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): Preconditions.checkState.
package unnamed;

public final class StatePreconditions {
    public static void p(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static void q(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
