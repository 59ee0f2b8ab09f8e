/*
 * Stand-in for zip4j's ZipModel (net.lingala.zip4j.model), with the obfuscated member names the
 * code uses: the zip file whose entries are extracted.
 */
package unnamed;

import java.io.File;

public final class ZipArchiveModel {
    public final File zipFile;

    public ZipArchiveModel(File zipFile) {
        this.zipFile = zipFile;
    }
}
