/*
 * Stand-in for CameraX's internal surface processor (SurfaceProcessorInternal): it is handed each
 * output surface once the surface is ready.
 */
package unnamed;

public interface FrameProcessor {
    void onOutputSurface(Object surfaceOutput);
}
