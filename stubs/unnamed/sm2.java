/*
 * Stand-in for zip4j's FileHeader (net.lingala.zip4j.model), under the obfuscated name the code
 * uses: an entry of a zip file, its name (p) and whether it is a directory (q).
 */
package unnamed;

public final class sm2 {
    public final String p;
    public final boolean q;

    public sm2(String p, boolean q) {
        this.p = p;
        this.q = q;
    }
}
