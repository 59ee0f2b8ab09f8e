/*
 * Stand-in for zip4j's InternalZipConstants (net.lingala.zip4j.util), with the obfuscated member
 * names the code uses: b is the file separator.
 */
package unnamed;

import java.io.File;

public final class InternalZipConstants {
    public static final String b = File.separator;
}
