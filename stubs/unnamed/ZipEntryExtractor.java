/*
 * Stand-in for zip4j's extraction of one file entry (net.lingala.zip4j.tasks), with the
 * obfuscated member names the code uses: F writes the entry of the zip file to the output directory, then
 * ends the progress monitor.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipEntryExtractor {
    public final ZipArchiveModel model;
    public final ZipEntryHeader header;

    public ZipEntryExtractor(ZipArchiveModel model, ZipEntryHeader header) {
        this.model = model;
        this.header = header;
    }

    public void F(ZipProgressMonitor monitor, String outPath) throws Exception {
        try (ZipFile zip = new ZipFile(model.zipFile)) {
            ZipEntry entry = zip.getEntry(header.p);
            if (entry == null) {
                throw new ZipExtractionException("no entry " + header.p + " in " + model.zipFile);
            }
            // header.q is not read and no folders are made here, while zip4j makes a directory
            // entry's folders.
            File file = new File(outPath + header.p);
            try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        monitor.b();
    }
}
