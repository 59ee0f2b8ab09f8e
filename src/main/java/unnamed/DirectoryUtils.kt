/*
 * Creates a directory if needed and throws IOException when it cannot.
 */
package unnamed

import java.io.File
import java.io.IOException

/**
 * Directory helpers of the translator's files.
 */
object DirectoryUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun ensureDirectory(directory: File) {
        // mkdirs also fails when a plain file already has that path, which gives the exception.
        if (!directory.isDirectory && !directory.mkdirs()) {
            throw IOException("Could not create " + directory)
        }
    }
}
