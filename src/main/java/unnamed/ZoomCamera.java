/*
 * Holds the CameraInfoData it was built with, a reference that never changes.
 */
package unnamed;

/**
 * The camera a zoom range belongs to, with what is known of it.
 */
public class ZoomCamera {
    public final CameraInfoData info;

    public ZoomCamera(CameraInfoData info) {
        this.info = info;
    }
}
