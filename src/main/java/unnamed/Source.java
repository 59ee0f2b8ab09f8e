/*
 * Wraps a File. open only checks that a regular file exists at the path, and readAll reads the
 * whole file into memory.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Data read from a file; open gives a fresh read of it from its start.
 */
public class Source {
    public final File file;

    public Source(File file) {
        this.file = file;
    }

    public Source open() throws IOException {
        if (!file.isFile()) {
            // A missing path or a directory fails here rather than at the first read.
            throw new IOException("No data at " + file);
        }
        return new Source(file);
    }

    public byte[] readAll() throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked for, so the loop keeps filling from offset
            // read until the array is full or the stream ends with -1.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        }
    }
}
