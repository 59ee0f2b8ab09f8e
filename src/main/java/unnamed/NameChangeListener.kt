/*
 * Callback that receives the name entered in a rename dialog.
 */
package unnamed

/**
 * Told the new name that the user gave an item (the rename dialog of a list).
 */
interface NameChangeListener {
    fun onNameChanged(name: String)
}
