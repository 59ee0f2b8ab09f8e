package unnamed

/**
 * Stand-in for Glide's BitmapPool (com.bumptech.glide.load.engine.bitmap_recycle), under the name
 * the code uses: where the bitmaps of encoded images go back for reuse. Glide isn't in the build,
 * and nothing here takes them back.
 */
class BitmapCache
