/*
 * Stand-in for CameraX's SurfaceEdge: a stream's surface between two nodes of the camera pipeline,
 * with its spec (resolution), whether it carries the camera's transform, and its surface to be set.
 */
package unnamed;

import android.util.Size;

public class SurfaceLink {
    public static class Spec {
        public final Size resolution;

        public Spec(Size resolution) {
            this.resolution = resolution;
        }
    }

    public final Spec streamSpec;
    public final boolean hasCameraTransform;
    public final SettableSurface settableSurface = new SettableSurface();
    public boolean consumerLinked;
    public boolean closed;

    public SurfaceLink(Spec streamSpec, boolean hasCameraTransform) {
        this.streamSpec = streamSpec;
        this.hasCameraTransform = hasCameraTransform;
    }

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}
