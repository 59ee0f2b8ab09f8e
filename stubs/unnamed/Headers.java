/*
 * Stand-in for Glide's LazyHeaders (com.bumptech.glide.load.model), under the name the code uses:
 * the headers of an image request, name to a list of HeaderValue.
 */
package unnamed;

import java.util.Map;

public final class Headers {
    public final Map headers;

    public Headers(Map headers) {
        this.headers = headers;
    }
}
