/*
 * Stand-in for zip4j's Zip4jUtil (net.lingala.zip4j.util), with the obfuscated member names the
 * code uses: n tells whether a string has text.
 */
package unnamed;

public final class ZipStringUtil {
    public static boolean n(String text) {
        return text != null && text.trim().length() > 0;
    }
}
