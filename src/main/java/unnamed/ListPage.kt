package unnamed

/**
 * A page of the user's lists, shown in its host screen's list (host, a ListHost whose adapter is
 * a CustomListAdapter).
 */
class ListPage(val host: ListHost)
