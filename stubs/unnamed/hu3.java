/*
 * Stand-in for zip4j's InternalZipConstants (net.lingala.zip4j.util), under the obfuscated name
 * the code uses: b is the file separator.
 */
package unnamed;

import java.io.File;

public final class hu3 {
    public static final String b = File.separator;
}
