/*
 * Callback the image decoder calls with the result bitmap and the pool it belongs to.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Told that an image was decoded (into a bitmap of pool).
 */
public interface DecodeCallback {
    void onDecoded(BitmapPool pool, Bitmap bitmap);
}
