/*
 * Compresses the resource's bitmap straight into the file and returns compress's result. An
 * IOException while opening, writing or closing is logged at debug level and yields false.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Stand-in for Glide's BitmapEncoder (com.bumptech.glide.load.resource.bitmap), under the name the
 * code uses: writes a bitmap into a file of the disk cache, as PNG when it has transparency and as
 * JPEG (quality 90) otherwise; true when all of it was written.
 */
class BitmapFileEncoder {
    fun encode(resource: CachedBitmapResource, file: File, options: LoadOptions): Boolean {
        val bitmap = resource.bitmap
        // PNG keeps the alpha channel that JPEG would drop; PNG ignores the quality of 90.
        val format = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            FileOutputStream(file).use { out -> bitmap.compress(format, 90, out) }
        } catch (e: IOException) {
            Log.d("BitmapEncoder", "Failed to encode Bitmap", e)
            false
        }
    }
}
