/*
 * Edit handle for one DiskLruStore key. It points at the store's dirty file for that key and hands
 * itself back to completeEdit.
 */
package unnamed

import java.io.File
import java.io.IOException

/**
 * An open edit of one key of a DiskLruStore: the file to write, then completeEdit (committed)
 * or abort.
 */
class CompositeHelper(@JvmField val store: DiskLruStore, @JvmField val key: String) {
    @JvmField
    var committed: Boolean = false

    /**
     * The file the new value is written into; it replaces the entry only when committed.
     */
    fun getFile(): File {
        return store.dirtyFile(key)
    }

    @Throws(IOException::class)
    fun abort() {
        // abort is completeEdit with false; it does not touch committed.
        store.completeEdit(this, false)
    }
}
