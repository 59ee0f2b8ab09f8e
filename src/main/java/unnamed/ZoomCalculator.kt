/*
 * Computes diagonal view angles for camera2 cameras from their characteristics. getViewAngle takes
 * the sensor size through measureWidth and measureHeight, forms the diagonal and passes it to
 * angle with the shortest available focal length. defaultViewAngle uses the same formula with a
 * focal length scaled from the diagonal. A missing characteristic throws IllegalStateException.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics

/**
 * View angles of cameras (degrees, across the sensor's diagonal), from the sensor's size (mm) and
 * the lens's focal length (mm).
 */
class ZoomCalculator {
    /**
     * The view angle of the camera's widest focal length.
     */
    fun getViewAngle(metadata: CameraMetadata): Float {
        val focalLengths = metadata.characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
        // An empty array has no minimum, so null and empty both throw here before min() is
        // reached.
        if (focalLengths == null || focalLengths.isEmpty()) {
            throw IllegalStateException("No focal length for camera " + metadata.cameraId)
        }
        val diagonal = Math.hypot(measureWidth(metadata).toDouble(), measureHeight(metadata).toDouble())
        // The shortest focal length gives the widest angle: a 6 by 4.5 mm sensor has a 7.5 mm
        // diagonal, and with a 3.75 mm lens 7.5 / 7.5 = 1, atan gives 45 degrees, and the result
        // is 90.
        return angle(diagonal, focalLengths.min().toDouble()).toFloat()
    }

    companion object {
        // The main camera's lens as a share of the sensor diagonal (a 26 mm lens on 35 mm film).
        private const val DEFAULT_FOCAL_SHARE = 26.0 / 43.27

        @JvmStatic
        fun measureWidth(metadata: CameraMetadata): Float {
            return sensorSize(metadata).width
        }

        @JvmStatic
        fun measureHeight(metadata: CameraMetadata): Float {
            return sensorSize(metadata).height
        }

        /**
         * The view angle a main-camera lens would give on a sensor of this size.
         */
        @JvmStatic
        fun defaultViewAngle(width: Float, height: Float): Int {
            if (width <= 0f || height <= 0f) {
                throw IllegalArgumentException("Invalid sensor size " + width + "x" + height)
            }
            val diagonal = Math.hypot(width.toDouble(), height.toDouble())
            // Since the focal length grows with the diagonal, the ratio is always 43.27 / 52,
            // about 0.832; every valid size gives about 79.5 degrees, which rounds to 80.
            return Math.round(angle(diagonal, diagonal * DEFAULT_FOCAL_SHARE)).toInt()
        }

        private fun sensorSize(metadata: CameraMetadata): android.util.SizeF {
            return metadata.characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                ?: throw IllegalStateException("No sensor size for camera " + metadata.cameraId)
        }

        /**
         * The diagonal angle of a rectilinear lens: twice the arctangent of half the diagonal over
         * the focal length, converted to degrees.
         */
        private fun angle(diagonal: Double, focalLength: Double): Double {
            return Math.toDegrees(2.0 * Math.atan(diagonal / (2.0 * focalLength)))
        }
    }
}
