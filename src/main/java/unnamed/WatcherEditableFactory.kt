/*
 * A shared Editable.Factory whose companion keeps the single instance, the lock that guards making
 * it, and a cached watcher class.
 */
package unnamed

import android.text.Editable

/**
 * The editable factory of the app's edit fields (one, shared): the class of the layout's change
 * watcher (watcherClass) is looked up once, when it is made; the text itself is made as
 * Editable.Factory makes it.
 */
class WatcherEditableFactory : Editable.Factory() {
    companion object {
        val LOCK = Any()
        @Volatile
        var instance: WatcherEditableFactory? = null
        var watcherClass: Class<*>? = null
    }
}
