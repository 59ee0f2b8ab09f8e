/*
 * Works out CRC-32 values with one reused CRC32 instance.
 */
package unnamed;

import java.util.zip.CRC32;

/**
 * Checksums of the entries written to a zip archive.
 */
public class ChecksumHelper {
    public final CRC32 crc = new CRC32();

    public long checksum(byte[] data) {
        // The reset makes each result cover only the given data. Without it, values would build on
        // earlier calls.
        crc.reset();
        crc.update(data);
        return crc.getValue();
    }
}
