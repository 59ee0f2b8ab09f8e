/*
 * The single kind of error the translator logs.
 */
package unnamed

/**
 * Errors the translator logs.
 */
enum class ErrorType {
    RAPID_RESPONSE_COULD_NOT_BE_WRITTEN
}
