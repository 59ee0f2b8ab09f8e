/*
 * Supplies Room one delete statement, chosen by kind when the query is created.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A reusable delete of the work database's progress rows. Kind 2: the row of one work
 * (work_spec_id bound at 1); kind 3: every row.
 */
class QueryStatement(database: RoomDatabase, @JvmField val kind: Byte) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        // Any kind other than 2, not only 3, gives the delete-all query.
        return if (kind.toInt() == 2) "DELETE from WorkProgress where work_spec_id=?" else "DELETE FROM WorkProgress"
    }
}
