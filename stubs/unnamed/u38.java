/*
 * Stand-in for zip4j's ZipModel (net.lingala.zip4j.model), under the obfuscated name the code
 * uses: the zip file whose entries are extracted.
 */
package unnamed;

import java.io.File;

public final class u38 {
    public final File zipFile;

    public u38(File zipFile) {
        this.zipFile = zipFile;
    }
}
