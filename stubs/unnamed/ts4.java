// Stand-in for Glide (obfuscated in the code; not in the build): ModelLoader.LoadData: a the source
// key, c the fetcher.
package unnamed;

public class ts4 {
    public final uy3 a;
    public final ik1 c;

    public ts4(uy3 a, ik1 c) {
        this.a = a;
        this.c = c;
    }
}
