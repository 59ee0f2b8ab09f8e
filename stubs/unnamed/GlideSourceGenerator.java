// Stand-in for Glide (obfuscated in the code; not in the build): SourceGenerator: a its decode helper
// (p the disk cache strategy), b the decode job it reports to, e the data to cache, f the load
// under way, g the key of the data it cached.
package unnamed;

public class GlideSourceGenerator {
    public Helper a;
    public ImageDecodeJob b;
    public Object e;
    public volatile ModelLoadData f;
    public CachedDataKey g;

    /** Glide's DecodeHelper: p the disk cache strategy. */
    public static class Helper {
        public DiskCachePolicy p;
    }
}
