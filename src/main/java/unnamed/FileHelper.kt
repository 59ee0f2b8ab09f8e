/*
 * Runs a suspending read block and returns its result. An `IOException` from the block is always
 * rethrown as a different exception that carries the file: a `CorruptionException` becomes a new
 * `CorruptionException` naming the file, and any other `IOException` goes through
 * `FileErrors.wrap`. Exceptions that are not `IOException` pass through unchanged.
 */
package unnamed

import java.io.File
import java.io.IOException

object FileHelper {
    @Throws(IOException::class)
    suspend fun readFileSafely(file: File, block: suspend () -> Any?): Any? {
            try {
                return block()
            } catch (ex: IOException) {
                // Corruption is checked first, so it keeps its own type even when the file is
                // missing or unreadable.
                if (ex is CorruptionException) {
                    throw CorruptionException("Corruption in file " + file, ex)
                } else if (!file.exists()) {
                    throw FileErrors.wrap(file, ex)
                } else if (file.isFile) {
                    if (file.canRead()) {
                        if (file.canWrite()) {
                            throw FileErrors.wrap(file, ex)
                        } else {
                            throw FileErrors.wrap(file, ex)
                        }
                    } else if (file.canWrite()) {
                        throw FileErrors.wrap(file, ex)
                    } else {
                        throw FileErrors.wrap(file, ex)
                    }
                } else if (file.canRead()) {
                    if (file.canWrite()) {
                        throw FileErrors.wrap(file, ex)
                    } else {
                        throw FileErrors.wrap(file, ex)
                    }
                } else if (file.canWrite()) {
                    throw FileErrors.wrap(file, ex)
                } else {
                    throw FileErrors.wrap(file, ex)

                }

            }
    }
}
