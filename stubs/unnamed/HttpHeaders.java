// Stand-in for OkHttp (obfuscated in the code, under names the build lacks): Headers, built from a Headers.Builder.
package unnamed;

public final class HttpHeaders {
    public final String[] a;

    public HttpHeaders(HttpHeadersBuilder builder) {
        this.a = builder.a.toArray(new String[0]);
    }
}
