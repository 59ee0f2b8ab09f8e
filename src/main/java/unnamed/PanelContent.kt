/*
 * Untyped holder: callers cast action back to whatever type they stored.
 */
package unnamed

/**
 * The content of a panel, with the action it runs later (a DelayedAction on its popup's state).
 */
class PanelContent {
    var action: Any? = null
}
