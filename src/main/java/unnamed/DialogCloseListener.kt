/*
 * Callback pair for how a popup ends.
 */
package unnamed

/**
 * Told how a popup ended: closed with a choice (id: the screen it points to; confirmed: the user
 * chose to go there), or dismissed.
 */
interface DialogCloseListener {
    fun onClosed(id: Int, confirmed: Boolean)

    fun onDismissed()
}
