package unnamed;

import android.view.Window;

/**
 * Told the metrics of each frame a window draws.
 */
public interface FrameListener extends Window.OnFrameMetricsAvailableListener {
}
