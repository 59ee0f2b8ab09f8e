/*
 * invoke accepts only kind 25 and throws IllegalStateException for any other kind. It reads the
 * available capabilities from the camera characteristics in the session's metadata and returns
 * whether the logical multi-camera capability is among them.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics

/**
 * Works out a lazily kept value of its owner; `kind` picks which. Kind 25: whether the camera
 * quirk of a MultiTaskHandler (kind 15) applies: its session's camera is a logical multi-camera.
 */
class LazyInit(@JvmField val owner: Any, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        if (kind.toInt() != 25) {
            throw IllegalStateException("no lazy value of kind $kind")
        }
        val session = (owner as MultiTaskHandler).first as CameraSession
        val capabilities = session.metadata.characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
            ?: return false
        return capabilities.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA)
    }
}
