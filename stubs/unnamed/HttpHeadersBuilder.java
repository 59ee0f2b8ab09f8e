// Stand-in for OkHttp (obfuscated in the code, under names the build lacks): Headers.Builder: a the names and values
// in turn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HttpHeadersBuilder {
    public final List<String> a = new ArrayList<>();
}
