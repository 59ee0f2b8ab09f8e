/*
 * Reloads cloud progress for every course, for words and then for phrases, strictly one load at a
 * time. start fills pending and calls loadNext, which takes the front entry and asks the inherited
 * load to fetch it. Each finished load comes back through onSaved, which calls loadNext again,
 * until pending is empty or the context is no longer valid. contextRef, pending and user are
 * shared along this chain, so a new start clears the queue and begins afresh.
 */
package unnamed

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import java.lang.ref.WeakReference

/**
 * Loads the user's progress of courses from the cloud again (the pull on the course progress
 * screen): each course's words (app 2) and phrases (app 3), as LevelProgressManager loads one
 * course, one after the other; once all are in (or signed out), the callback its holder keeps (a
 * RefreshCallback) is told.
 */
class ProgressSync : ProgressRegistry() {
    var callbackHolder: CallbackHolder? = null
    // [app, course] still to load
    val pending = ArrayList<IntArray>()
    var user: AuthUser? = null
    var mode = 0

    fun start(context: Context?, languageId: Int, courseIds: List<Int>, mode: Int) {
        contextRef = WeakReference(context)
        this.mode = mode
        user = FirebaseAuth.getInstance().d()
        pending.clear()
        // A signed-out user queues nothing, so loadNext reports at once with false.
        if (user != null) {
            for (courseId in courseIds) {
                // For each course, words (app 2) are queued before phrases (app 3).
                pending.add(intArrayOf(2, courseId))
                pending.add(intArrayOf(3, courseId))
            }
        }
        loadNext()
    }

    /**
     * onSynced gets true only when signed in and every queued load ran. A context that went
     * invalid stops the chain early with false.
     */
    fun loadNext() {
        val context = contextRef.get() as Context?
        if (pending.isEmpty() || !AppPrefs.isContextValid(context)) {
            (callbackHolder?.callback as RefreshCallback?)?.onSynced(user != null && pending.isEmpty())
            return
        }
        // Taken from the front, so loads run in queue order. The path is the user's document under
        // v1/users, then "wp", the app and the course id.
        val next = pending.removeAt(0)
        load(
            SqlFormatter.userRef(context, user, FirestoreClient.getInstance().collection("v1").child("users"), "wp", next[0].toString())
                .child(next[1].toString()), next[0], next[1], mode, 1.toByte()
        )
    }

    /**
     * The inherited save runs first, and only then does the next load start, which keeps loads one
     * at a time.
     */
    override fun onSaved(app: Int, courseId: Int, actionType: Int, items: java.util.ArrayList<*>) {
        super.onSaved(app, courseId, actionType, items)
        loadNext()
    }
}
