/*
 * Stand-in for zip4j's Zip4jUtil (net.lingala.zip4j.util), under the obfuscated name the code
 * uses: n tells whether a string has text.
 */
package unnamed;

public final class d3a {
    public static boolean n(String text) {
        return text != null && text.trim().length() > 0;
    }
}
