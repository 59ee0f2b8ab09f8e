/*
 * Enum with a single constant, so every cell starts in the same state, VALUE.
 */
package unnamed

/**
 * The state a state cell starts in, before any value is set.
 */
enum class InitialState {
    VALUE
}
