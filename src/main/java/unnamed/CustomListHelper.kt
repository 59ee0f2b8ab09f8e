/*
 * A helper tied to a course id and a context that may be null.
 */
package unnamed

import android.content.Context

/**
 * The user's lists of a course, as their screens read them: a parent's rows change, and its
 * time of change ("list_changed_<table>_<parent>") puts it first in the lists.
 */
class CustomListHelper(val context: Context?, val courseId: Int) {
    fun onItemRenamed(parentId: Int, table: String) {
        // Does nothing when context is null. For example, table "words" and parent 5 stamp
        // "list_changed_words_5" with the current time in ms.
        context?.getSharedPreferences("languages_preferences", 0)?.edit()
            ?.putLong("list_changed_" + table + "_" + parentId, System.currentTimeMillis())?.apply()
    }
}
