/*
 * Stand-in for CameraX's internal camera (CameraInternal), which the app's camera code reaches
 * under this name; the camera device is not rebuilt.
 */
package unnamed;

public interface CameraHandle {
}
