/*
 * Carries one capture between the steps that save it, in final fields set once by the constructor.
 * A step that changes the image, its size or its rotation therefore builds a new ImageResult and
 * leaves the old one as it was.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/**
 * A captured image on its way to the file: the image (or its JPEG bytes), its Exif data, format,
 * size, crop, rotation, sensor-to-buffer transform and extra info.
 */
public class ImageResult {
    /**
     * Typed Object so that one class can carry either form; a reader must check which one it holds
     * before casting.
     */
    public final Object image;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final ExtraInfo extraInfo;

    public ImageResult(Object image, ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, ExtraInfo extraInfo) {
        this.image = image;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.extraInfo = extraInfo;
    }
}
