package unnamed

import android.hardware.camera2.CaptureResult

/**
 * A captured frame with the capture result it came with.
 */
class CaptureFrame(@JvmField val captureResult: CaptureResult)
