/*
 * A process-wide singleton map. clear locks on the map itself, so readers that lock it too never
 * see it half cleared.
 */
package unnamed

import android.content.Context

/**
 * The progress of the courses as read once from the device (course id to its values), kept while
 * the app runs; clear drops it, so that it is read again.
 */
class ProgressCache {
    val values = HashMap<Int, Any>()

    companion object {
        val INSTANCE = ProgressCache()

        fun clear(context: Context?) {
            synchronized(INSTANCE.values) {
                INSTANCE.values.clear()
            }
        }
    }
}
