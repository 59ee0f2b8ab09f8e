/*
 * Callback set for token results, message results, loaded item lists and failures; an implementer
 * must define all four.
 */
package unnamed

/**
 * Told how a load or a sign-in call went: the token it got or the error message it ended with;
 * for a list load, the items or the failure message.
 */
interface ItemsResultListener {
    fun onReceived(result: TokenResult)

    fun onMessageReceived(message: String)

    fun onItemsLoaded(list: ArrayList<*>)

    fun onFailure(message: String)
}
