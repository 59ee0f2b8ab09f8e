/*
 * Stand-in for CameraX's device quirk IncorrectJpegMetadataQuirk (androidx.camera.core.internal.compat.quirk), which the
 * build does not take in: the app itself has no camera screen. A quirk is present on a device
 * when the quirk list holds an instance.
 */
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
