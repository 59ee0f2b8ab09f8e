// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): Metadata (the headers/trailers):
// a(key) removes its values, f(key, value) adds one, c(key) gives the last one or null.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GrpcMetadata {
    public final List<Object[]> entries = new ArrayList<>();

    public void a(GrpcMetadataKey key) {
        // Keys match by identity here, while gRPC matches them by header name.
        entries.removeIf(entry -> entry[0] == key);
    }

    public void f(GrpcMetadataKey key, Object value) {
        entries.add(new Object[]{key, value});
    }

    public Object c(GrpcMetadataKey key) {
        Object value = null;
        for (Object[] entry : entries) {
            if (entry[0] == key) {
                value = entry[1];
            }
        }
        return value;
    }
}
