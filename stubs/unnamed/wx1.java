// Stand-in for OkHttp (obfuscated in the code, under names the build lacks): Headers, built from a Headers.Builder.
package unnamed;

public final class wx1 {
    public final String[] a;

    public wx1(sf3 builder) {
        this.a = builder.a.toArray(new String[0]);
    }
}
