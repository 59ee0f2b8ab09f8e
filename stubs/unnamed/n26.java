// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): the task RetriableStream.commit
// gives (cancels the attempts that lost).
package unnamed;

public interface n26 extends Runnable {
}
