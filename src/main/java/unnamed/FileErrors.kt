/*
 * Wraps an I/O failure in a new IOException whose message names the file and its state, keeping
 * the original exception as the cause.
 */
package unnamed

import java.io.File
import java.io.IOException

object FileErrors {
    /** The I/O failure on file, told with the file and what state it is in. */
    fun wrap(file: File, cause: IOException): IOException {
        // A missing file gives just "missing"; otherwise three parts are joined, so a read-only
        // regular file gives "file, readable, not writable".
        val state = if (!file.exists()) "missing" else listOf(
            if (file.isFile) "file" else "directory",
            if (file.canRead()) "readable" else "not readable",
            if (file.canWrite()) "writable" else "not writable").joinToString(", ")
        return IOException("Failed on file $file ($state)", cause)
    }
}
