/*
 * Holds one mutable value, which is null until first set.
 */
package unnamed

/**
 * A box around a value that its owner replaces as its state moves on.
 */
class ValueBox {
    var value: Any? = null
}
