/*
 * Three nullable slots, null until assigned. listener and callback are untyped, so readers cast
 * them to the type they expect.
 */
package unnamed

/**
 * What a popup of the main screen keeps while it shows: who hears how it closes (closeListener,
 * a DialogCloseListener), its choice listener and its countdown's callback. Each is cleared once
 * the popup is done with, so none fires on a closed popup.
 */
class PopupState {
    var closeListener: DialogCloseListener? = null
    var listener: Any? = null
    var callback: Any? = null
}
