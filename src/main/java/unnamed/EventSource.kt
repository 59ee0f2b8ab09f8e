/*
 * Its only value is the loading of the on-device translator.
 */
package unnamed

/**
 * Where a logged translator event happened.
 */
enum class EventSource {
    ON_DEVICE_TRANSLATOR_LOAD
}
