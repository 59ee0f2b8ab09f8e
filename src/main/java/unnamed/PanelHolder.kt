/*
 * Untyped holder: content is cast back by whoever reads it.
 */
package unnamed

/**
 * A panel shown over a dialog; content is what it shows (a PanelContent).
 */
class PanelHolder {
    var content: Any? = null
}
