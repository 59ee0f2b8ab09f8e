/*
 * Pushes the pending rows of one table to the signed-in user's cloud data, then marks them synced
 * locally. It returns before touching anything when there is no context, no cursor, or no user
 * because d() gave null.
 */
package unnamed

import android.content.Context
import com.google.firebase.auth.FirebaseAuth

/**
 * Uploads what changed in a table of the user's lists (rows with sync 0) to the user's data in
 * the cloud (is/<table>/<course>_<parent>_<item>_<type>: name), then counts those rows as
 * uploaded (sync 1). Signed out, the rows wait for the next time.
 */
class SyncHelper(val context: Context?) {
    fun sync(table: String) {
        val context = context ?: return
        val user = FirebaseAuth.getInstance().d() ?: return
        val database = DatabaseManager.getInstance(context)
        val cursor = database.rawQuery("Select courseID, parentID, itemID, typeID, name from $table where sync = 0", null) ?: return
        val root = SqlFormatter.userRef(context, user, FirestoreClient.getInstance().collection("v1").child("users"), "is", table)
        try {
            while (cursor.moveToNext()) {
                // The four ids joined by "_" form the child key: ids 3, 12, 40 and 2 give
                // "3_12_40_2".
                val args = arrayOf<Any?>(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3))
                val values = HashMap<String, Any>()
                // A null name is uploaded as an empty string.
                values["name"] = cursor.getString(4) ?: ""
                root.child(args.joinToString("_")).setData(values)
                // The row is marked right after setData is called, with no wait for a result. The
                // sync = 0 condition limits the update to rows with these ids that are still
                // pending.
                database.execute("UPDATE $table SET sync = 1 WHERE courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync = 0", args)
            }
        } finally {
            cursor.close()
        }
    }
}
