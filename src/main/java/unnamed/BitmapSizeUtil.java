/*
 * bytesPerPixel maps a config to its per-pixel cost. byteSize asks the bitmap for its allocation,
 * and refuses a recycled bitmap with an IllegalStateException that names its size and config.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Sizes of bitmaps in memory.
 */
public final class BitmapSizeUtil {
    private BitmapSizeUtil() {
    }

    // ALPHA_8 takes 1 byte a pixel, RGB_565 and ARGB_4444 2, RGBA_F16 8, the others 4.
    public static int bytesPerPixel(Bitmap.Config config) {
        if (config == null) {
            // A bitmap with no known config is costed as ARGB_8888, that is 4 bytes.
            config = Bitmap.Config.ARGB_8888;
        }
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
    }

    /**
     * The bytes the bitmap takes; a recycled bitmap has none to tell.
     */
    public static int byteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        // The allocation can exceed width × height × bytesPerPixel when a larger buffer is reused.
        return bitmap.getAllocationByteCount();
    }
}
