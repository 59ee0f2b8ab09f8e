/*
 * Stand-in for zip4j's FileHeader (net.lingala.zip4j.model), with the obfuscated member names the
 * code uses: an entry of a zip file, its name (p) and whether it is a directory (q).
 */
package unnamed;

public final class ZipEntryHeader {
    public final String p;
    public final boolean q;

    public ZipEntryHeader(String p, boolean q) {
        this.p = p;
        this.q = q;
    }
}
