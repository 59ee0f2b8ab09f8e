// Stand-in for Glide (obfuscated in the code; not in the build): DataCacheKey: the source key and the
// signature of the data a generator cached.
package unnamed;

public class bk1 implements uy3 {
    public final uy3 a;
    public final uy3 b;

    public bk1(uy3 a, uy3 b) {
        this.a = a;
        this.b = b;
    }
}
