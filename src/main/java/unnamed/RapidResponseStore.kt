/*
 * Writes one named file per value under a model directory, decoding base64 text to its bytes.
 * languageKey joins two language codes with an underscore, e.g. en and id give en_id.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.Base64

/**
 * The translator's rapid-response files: flag values (base64) written as files of a language
 * pair's model directory.
 */
object RapidResponseStore {
    @JvmStatic
    fun languageKey(sourceLanguage: String, targetLanguage: String): String {
        return sourceLanguage + "_" + targetLanguage
    }

    /**
     * An empty or missing value removes the file, so that a lookup finds none.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeFile(directory: File, name: String, data: String?) {
        val file = File(directory, name)
        if (data == null || data.isEmpty()) {
            // A missing file is fine; only a failed delete of an existing file throws.
            if (file.exists() && !file.delete()) {
                throw IOException("Could not delete " + file)
            }
            return
        }
        val bytes = try {
            Base64.getDecoder().decode(data)
        } catch (e: IllegalArgumentException) {
            // Text that is not base64 becomes an IOException, and the file is left as it was.
            throw IOException("Not a base64 value for " + name, e)
        }
        // writeBytes replaces any earlier content of the file.
        file.writeBytes(bytes)
    }
}
