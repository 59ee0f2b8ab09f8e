// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): ClientStreamListener.RpcProgress.
package unnamed;

public enum GrpcRpcProgress {
    PROCESSED, REFUSED, DROPPED, MISCARRIED
}
