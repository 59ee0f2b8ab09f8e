/*
 * target is declared Object but starts as a FileHeader ArrayList, which ZipUtils casts back.
 */
package unnamed;

/**
 * The central directory of a zip archive; target holds its file headers.
 */
public class ZipDirectory {
    public Object target = new java.util.ArrayList<FileHeader>();
}
