package unnamed

/**
 * The camera a capture session runs on.
 */
class CameraSession(@JvmField val metadata: CameraMetadata)
