// Stand-in for OkHttp (obfuscated in the code, under names the build lacks): Request.Builder: b the url, c the
// headers.
package unnamed;

public class gc4 {
    public uh3 b;
    public sf3 c = new sf3();
}
