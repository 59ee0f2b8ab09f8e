package unnamed

import android.graphics.Bitmap

/**
 * Stand-in for Glide's BitmapResource (com.bumptech.glide.load.resource.bitmap), under the name
 * the code uses: a bitmap and the pool (cache) it goes back to.
 */
class CachedBitmapResource(val cache: BitmapCache?, val bitmap: Bitmap)
