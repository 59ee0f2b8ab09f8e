/*
 * Stores each key's value as one file in a directory, capped at 250 MiB in total. An edit writes a
 * key's temporary file. completeEdit then renames it over the key's file, or discards it on
 * failure, and then deletes the least recently used files until the total fits. Reading a key
 * refreshes its recency. All public operations lock on the store.
 */
package unnamed

import java.io.File
import java.io.IOException

/**
 * Files by key in a directory, at most maxSize bytes: the least recently used are deleted when a
 * new value would go over. A key is edited by one editor at a time.
 */
class DiskLruStore private constructor(@JvmField val directory: File, @JvmField val maxSize: Long) {
    /**
     * Keys with an open editor. edit adds the key and completeEdit removes it, so each key has at
     * most one editor at a time.
     */
    private val editing = HashSet<String>()

    /**
     * A readable entry: its files (one per entry here).
     */
    class Snapshot(@JvmField val files: Array<File>)

    /**
     * The committed value of a key. Only files ending in ".0" count toward the size.
     */
    fun cleanFile(key: String): File = File(directory, "$key.0")

    fun dirtyFile(key: String): File = File(directory, "$key.0.tmp")

    @Synchronized
    fun get(key: String): Snapshot? {
        val file = cleanFile(key)
        if (!file.exists()) {
            return null
        }
        // Reading updates the file's time, which is the recency that trimToSize sorts by.
        file.setLastModified(System.currentTimeMillis())
        return Snapshot(arrayOf(file))
    }

    /**
     * Null while another edit of the key is open.
     */
    @Synchronized
    fun edit(key: String): CompositeHelper? {
        // add is false when the key is already being edited, so a second editor gets null.
        if (!editing.add(key)) {
            return null
        }
        return CompositeHelper(this, key)
    }

    @Synchronized
    @Throws(IOException::class)
    fun completeEdit(editor: CompositeHelper, success: Boolean) {
        val key = editor.key
        // An editor that is not open, including one already completed, changes nothing.
        if (!editing.remove(key)) {
            return
        }
        val dirty = dirtyFile(key)
        // A failed edit, or one that wrote nothing, leaves the previous value in place.
        if (!success || !dirty.exists()) {
            dirty.delete()
            return
        }
        val clean = cleanFile(key)
        // The old file is deleted first so the rename does not meet an existing file. If the
        // rename then fails, the key has no value and IOException is thrown.
        clean.delete()
        if (!dirty.renameTo(clean)) {
            throw IOException("Could not commit " + clean)
        }
        // Runs under this method's lock, so no other operation sees the store above its limit.
        trimToSize()
    }

    private fun trimToSize() {
        // Temporary files of open edits end in ".tmp", so they are neither counted nor deleted. If
        // the directory cannot be listed, nothing is trimmed.
        val files = directory.listFiles { file -> file.name.endsWith(".0") } ?: return
        var size = files.sumOf { it.length() }
        // Oldest first. Example: three 100 MiB files total 300 MiB, so the oldest is deleted and
        // 200 MiB remains. A single file larger than the limit is itself deleted.
        for (file in files.sortedBy { it.lastModified() }) {
            if (size <= maxSize) {
                break
            }
            size -= file.length()
            file.delete()
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun open(directory: File): DiskLruStore {
            if (!directory.isDirectory && !directory.mkdirs()) {
                throw IOException("Could not create " + directory)
            }
            // The limit is 250 × 1024 × 1024 = 262,144,000 bytes.
            return DiskLruStore(directory, 250L * 1024 * 1024)
        }
    }
}
