/*
 * Stand-in for CameraX's device quirk ExtraCroppingQuirk (androidx.camera.camera2.compat.quirk),
 * which the build does not take in: the app itself has no camera screen. A quirk is present on a
 * device when the quirk list holds an instance.
 */
package androidx.camera.camera2.compat.quirk;

public class ExtraCroppingQuirk {
}
