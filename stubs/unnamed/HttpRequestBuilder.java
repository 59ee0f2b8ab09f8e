// Stand-in for OkHttp (obfuscated in the code, under names the build lacks): Request.Builder: b the url, c the
// headers.
package unnamed;

public class HttpRequestBuilder {
    public uh3 b;
    public HttpHeadersBuilder c = new HttpHeadersBuilder();
}
