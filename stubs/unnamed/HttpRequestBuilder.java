// Stand-in for OkHttp (obfuscated in the code, under names the build lacks): Request.Builder: b the url, c the
// headers.
package unnamed;

import okhttp3.HttpUrl;

public class HttpRequestBuilder {
    public HttpUrl b;
    public HttpHeadersBuilder c = new HttpHeadersBuilder();
}
