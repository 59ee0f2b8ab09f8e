/*
 * removeFileHeader drops one header from the output's directory list and returns a map whose
 * offsetCentralDir is that header's local header offset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Changes to a zip archive's directory.
 */
public final class ZipUtils {
    private ZipUtils() {
    }

    /**
     * Takes the header out of the archive's directory; the entries from its local header on are
     * to be written again, so "offsetCentralDir" (where the output goes on) is that offset.
     */
    public static HashMap removeFileHeader(ZipOutput output, FileHeader header, ChecksumHelper checksums) {
        ((ArrayList) output.directory.target).remove(header);
        HashMap result = new HashMap();
        // The offset goes in as a String, so a header at 1024 yields "1024" and readers must parse
        // it.
        result.put("offsetCentralDir", String.valueOf(header.localHeaderOffset));
        return result;
    }
}
