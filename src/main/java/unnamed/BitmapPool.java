/*
 * Contract for a bitmap pool: obtain by size, or by size and config, release back, clear
 * everything, or trim for a memory level.
 */
package unnamed;

import android.graphics.Bitmap;

/** A pool of {@link android.graphics.Bitmap}s. */
public interface BitmapPool {
    Bitmap obtain(int width, int height);

    Bitmap obtainWithConfig(int width, int height, Bitmap.Config config);

    void release(Bitmap bitmap);

    void clearAll();

    void trimMemory(int level);
}
