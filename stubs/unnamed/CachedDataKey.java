// Stand-in for Glide (obfuscated in the code; not in the build): DataCacheKey: the source key and the
// signature of the data a generator cached.
package unnamed;

public class CachedDataKey implements GlideKey {
    public final GlideKey a;
    public final GlideKey b;

    public CachedDataKey(GlideKey a, GlideKey b) {
        this.a = a;
        this.b = b;
    }
}
