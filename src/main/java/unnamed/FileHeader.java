/*
 * Holds one central-directory entry's name and local header offset as fields that are set once, in
 * the constructor.
 */
package unnamed;

/**
 * An entry of a zip archive's central directory: the file's name in the archive and where its
 * local header starts.
 */
public class FileHeader {
    public final String fileName;
    public final long localHeaderOffset;

    public FileHeader(String fileName, long localHeaderOffset) {
        this.fileName = fileName;
        this.localHeaderOffset = localHeaderOffset;
    }
}
