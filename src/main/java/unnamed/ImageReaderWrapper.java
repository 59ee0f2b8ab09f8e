/*
 * Holds one ImageReader in a final field set at construction, with no logic of its own.
 */
package unnamed;

import android.media.ImageReader;

/**
 * Wraps an ImageReader.
 */
public final class ImageReaderWrapper {
    public final ImageReader imageReader;

    public ImageReaderWrapper(ImageReader imageReader) {
        this.imageReader = imageReader;
    }
}
