/*
 * Validates camera ids before they are used.
 */
package unnamed

/**
 * Checks of camera ids.
 */
object CameraIdUtil {
    /**
     * A camera id is a non-blank string.
     */
    @JvmStatic
    fun requireValid(cameraId: String): String {
        // isBlank treats empty and whitespace-only ids alike, so " " throws. A valid id is
        // returned unchanged.
        if (cameraId.isBlank()) {
            throw IllegalArgumentException("Invalid camera id: '$cameraId'")
        }
        return cameraId
    }
}
