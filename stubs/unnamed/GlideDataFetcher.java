// Stand-in for Glide (obfuscated in the code; not in the build): DataFetcher: l() is getDataSource
// (where its data comes from).
package unnamed;

public interface GlideDataFetcher {
    Object l();
}
