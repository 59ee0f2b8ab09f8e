package unnamed

/**
 * An item of the user's own lists: a row of its table, found by item and type id.
 */
class CustomListItem(val table: String, val itemId: Int, val typeId: Int, var name: String)
