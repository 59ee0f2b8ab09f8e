/*
 * Holds a video output's texture, the surface made from it, and its listeners.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The surface a video is drawn on, from a texture; its listeners' players draw on the current one.
 */
public class VideoSurfaceOutput {
    public static final int MARKER = 0;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /**
     * Copy-on-write, so listeners can be iterated while others are added or removed.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
