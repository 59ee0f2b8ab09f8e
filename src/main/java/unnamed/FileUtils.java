/*
 * Static helpers for zip entry names: a blank-text check, a conversion of a platform path to
 * entry-name form, and a lookup of an archive's header by the ending of a path. The lookup walks
 * the header list held in the output's directory target.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Helpers of the files of a zip archive.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isNotEmpty(String text) {
        // Text of only whitespace counts as empty, so "  " gives false.
        return text != null && text.trim().length() > 0;
    }

    /**
     * A path as a zip entry's name: forward slashes, no leading slash.
     */
    public static String normalizePath(String path) {
        String name = path.replace(File.separatorChar, '/');
        // The loop removes every leading slash, so "//a/b" becomes "a/b".
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return name;
    }

    /**
     * The archive's header of the file whose name ends the path given; null when it has none.
     */
    public static FileHeader getFileHeader(ZipOutput output, String path) {
        // Any missing link on the way to the header list gives null instead of an exception.
        if (output == null || output.directory == null || output.directory.target == null) {
            return null;
        }
        for (Object each : (ArrayList) output.directory.target) {
            FileHeader header = (FileHeader) each;
            // A header matches the whole path or a suffix that starts after a slash, so "x/a.txt"
            // finds "a.txt" but "xa.txt" does not. The first match in list order wins.
            if (path.equals(header.fileName) || path.endsWith("/" + header.fileName)) {
                return header;
            }
        }
        return null;
    }
}
