/*
 * Caches CameraMetadata per camera id, so each id's characteristics are fetched from the
 * CameraManager only once.
 */
package unnamed

import android.hardware.camera2.CameraManager

/**
 * Finds the metadata of cameras by id, each looked up once.
 */
class CameraLookup(@JvmField val manager: CameraManager) {
    private val cache = HashMap<String, CameraMetadata>()

    companion object {
        @JvmStatic
        fun getMetadata(lookup: CameraLookup, cameraId: String): CameraMetadata {
            // Locking the map makes the check and the insert one step, so two threads asking for
            // the same new id share one fetch and one metadata object; the fetch runs under the
            // lock.
            synchronized(lookup.cache) {
                var metadata = lookup.cache[cameraId]
                if (metadata == null) {
                    // If getCameraCharacteristics throws, nothing is cached, and the next call for
                    // that id tries again.
                    metadata = CameraMetadata(cameraId, lookup.manager.getCameraCharacteristics(cameraId))
                    lookup.cache[cameraId] = metadata
                }
                return metadata
            }
        }
    }
}
