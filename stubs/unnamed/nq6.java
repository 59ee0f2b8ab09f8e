// Stand-in for Glide (obfuscated in the code; not in the build): SourceGenerator: a its decode helper
// (p the disk cache strategy), b the decode job it reports to, e the data to cache, f the load
// under way, g the key of the data it cached.
package unnamed;

public class nq6 {
    public Helper a;
    public dn1 b;
    public Object e;
    public volatile ts4 f;
    public bk1 g;

    /** Glide's DecodeHelper: p the disk cache strategy. */
    public static class Helper {
        public gz1 p;
    }
}
