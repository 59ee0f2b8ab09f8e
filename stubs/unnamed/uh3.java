// Stand-in for OkHttp (obfuscated in the code, under names the build lacks): HttpUrl, shown as its text.
package unnamed;

public final class uh3 {
    public final String a;

    public uh3(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
