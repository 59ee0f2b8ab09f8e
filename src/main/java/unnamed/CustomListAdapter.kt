/*
 * A base adapter for one parent's rows, holding a helper, the parent id and an untyped, nullable
 * item list.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The rows (CustomListItem) of one parent of the user's lists; its screen binds them.
 */
abstract class CustomListAdapter(val helper: CustomListHelper, val parentId: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()
}
