// Stand-in for gRPC (grpc-core, obfuscated in the code; not in the build): InsightBuilder: b the notes gathered
// about a call (the status codes of its attempts).
package unnamed;

import java.util.ArrayList;

public class CallInsightBuilder {
    public final ArrayList<String> b = new ArrayList<>();
}
