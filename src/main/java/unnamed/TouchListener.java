package unnamed;

import android.view.View;

/**
 * Called by PressFadeTouchListener when a press is released inside its view.
 */
public interface TouchListener {
    void onRelease(View view);
}
