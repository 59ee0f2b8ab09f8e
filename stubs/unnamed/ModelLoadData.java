// Stand-in for Glide (obfuscated in the code; not in the build): ModelLoader.LoadData: a the source
// key, c the fetcher.
package unnamed;

public class ModelLoadData {
    public final GlideKey a;
    public final GlideDataFetcher c;

    public ModelLoadData(GlideKey a, GlideDataFetcher c) {
        this.a = a;
        this.c = c;
    }
}
