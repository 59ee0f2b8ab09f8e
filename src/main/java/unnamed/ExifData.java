/*
 * Wraps an ExifReader so that callers read and write Exif tags by name; changes stay in memory
 * until saveAttributes writes them to the file.
 */
package unnamed;

/**
 * The Exif data of an image.
 */
public class ExifData {
    public final ExifReader reader;

    public ExifData(ExifReader reader) {
        this.reader = reader;
    }

    public int getOrientation() {
        // Gives 0 when the tag is missing or unreadable, which ExifInterface calls
        // ORIENTATION_UNDEFINED.
        return reader.exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, 0);
    }

    /**
     * The Exif data of the image file at path.
     */
    public ExifData(String path) throws java.io.IOException {
        this(new ExifReader(path));
    }

    /**
     * The default comes first, the reverse of getAttributeInt's own order.
     */
    public int getIntAttribute(int defaultValue, String tag) {
        return reader.exif.getAttributeInt(tag, defaultValue);
    }

    public void setAttribute(String tag, String value) {
        reader.exif.setAttribute(tag, value);
    }

    /**
     * Saving works only for data opened from a file path; a reader built from a stream cannot
     * save.
     */
    public void saveAttributes() throws java.io.IOException {
        reader.exif.saveAttributes();
    }
}
