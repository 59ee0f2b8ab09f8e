// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): ClientStreamListener.RpcProgress.
package unnamed;

public enum uw0 {
    PROCESSED, REFUSED, DROPPED, MISCARRIED
}
