/*
 * Stand-in for CameraX's OutConfig: how an output is cut from its input (crop, rotation, mirror)
 * and its format.
 */
package unnamed;

import android.graphics.Rect;

public class OutputConfig {
    public Rect cropRect;
    public int rotationDegrees;
    public boolean mirroring;
    public int format;
}
