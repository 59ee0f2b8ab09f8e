/*
 * A thin holder of one platform ExifInterface, built from a stream or a file path; both
 * constructors throw IOException when reading fails.
 */
package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the Exif data of a JPEG stream.
 */
public class ExifReader {
    public final ExifInterface exif;

    public ExifReader(InputStream in) throws IOException {
        this.exif = new ExifInterface(in);
    }

    public ExifReader(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }
}
