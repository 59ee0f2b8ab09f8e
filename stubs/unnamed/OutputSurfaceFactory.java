/*
 * Stand-in for CameraX's step that makes an edge's surface output once its surface is there: the
 * output (its edge, surface, format and stream info).
 */
package unnamed;

public final class OutputSurfaceFactory {
    public final SurfaceLink edge;
    public final SettableSurface settableSurface;
    public final int format;
    public final SurfaceOutputInfo info;
    public final Object sensorToBufferTransform;

    public OutputSurfaceFactory(SurfaceLink edge, SettableSurface settableSurface, int format, SurfaceOutputInfo info, Object sensorToBufferTransform) {
        this.edge = edge;
        this.settableSurface = settableSurface;
        this.format = format;
        this.info = info;
        this.sensorToBufferTransform = sensorToBufferTransform;
    }

    /**
     * The surface output of the surface: here, the factory itself with the surface it was given.
     */
    public Object apply(Object surface) {
        return new Object[]{surface, this};
    }
}
