/*
 * Stand-in for Glide's GlideUrl (com.bumptech.glide.load.model), under the name the code uses: an
 * image's address and the headers to fetch it with.
 */
package unnamed;

public final class UrlWithHeaders {
    public final String url;
    public final Headers headers;

    public UrlWithHeaders(String url, Headers headers) {
        this.url = url;
        this.headers = headers;
    }
}
