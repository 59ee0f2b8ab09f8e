/*
 * Stand-in for Glide's LazyHeaders.Builder (com.bumptech.glide.load.model), under the name the
 * code uses: the request headers being collected, name to a list of HeaderValue.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HeadersBuilder {
    public Map headers = new HashMap<>();
}
