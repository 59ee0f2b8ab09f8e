/*
 * Contract for turning one bitmap into another, where key is the string that names the
 * transformation.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A transformation of a loaded image; its key tells transformations apart in the cache.
 */
public interface ImageTransformation {
    Bitmap transform(Bitmap source);

    String key();
}
