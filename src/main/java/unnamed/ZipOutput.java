/*
 * Each instance gets its own empty ZipDirectory, and ZipUtils edits that directory's header list
 * in place.
 */
package unnamed;

/**
 * A zip archive being written: where it goes and its central directory.
 */
public class ZipOutput {
    public String outputPath;
    public ZipDirectory directory = new ZipDirectory();

    public ZipOutput(String outputPath) {
        this.outputPath = outputPath;
    }
}
