// Stand-in for Glide (obfuscated in the code; not in the build): DiskCacheStrategy: a(dataSource) is
// isDataCacheable.
package unnamed;

public abstract class DiskCachePolicy {
    public abstract boolean a(Object dataSource);
}
