package unnamed

import android.hardware.camera2.CameraCharacteristics

/**
 * What one camera (logical or physical) offers.
 */
class CameraMetadata(@JvmField val cameraId: String, @JvmField val characteristics: CameraCharacteristics)
