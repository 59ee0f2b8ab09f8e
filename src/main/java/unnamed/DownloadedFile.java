/*
 * An immutable wrapper whose file reference is fixed at construction.
 */
package unnamed;

import java.io.File;

/**
 * A file a download brought: where it is on the device.
 */
public class DownloadedFile {
    public final File file;

    public DownloadedFile(File file) {
        this.file = file;
    }
}
