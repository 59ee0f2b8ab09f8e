/*
 * Defaults to Deflater.DEFAULT_COMPRESSION, which is -1 and leaves the level to the Deflater.
 */
package unnamed;

import java.util.zip.Deflater;

/**
 * How ZipFile.add compresses: a Deflater level, 0 (stored) to 9.
 */
public final class ZipParameters {
    public int compressionLevel = Deflater.DEFAULT_COMPRESSION;
}
