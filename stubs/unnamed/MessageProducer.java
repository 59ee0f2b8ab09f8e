// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): StreamListener.MessageProducer: b()
// gives the next message or null.
package unnamed;

import java.io.InputStream;

public interface MessageProducer {
    InputStream b();
}
