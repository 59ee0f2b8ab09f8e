/*
 * Wraps a view in a PressFadeTouchListener and installs the action run on release. All three
 * setters route to the same listener method.
 */
package unnamed;

import android.view.View;

/**
 * A button that fades while pressed (PressFadeTouchListener) and runs its action when released
 * over it.
 */
public class BackButtonHandler {
    public final PressFadeTouchListener touchListener;

    public BackButtonHandler(View button, boolean animate) {
        // animate goes to the touch listener unchanged; the one-argument constructor passes true.
        this.touchListener = new PressFadeTouchListener(button, animate);
    }

    public void setAction(TouchListener action) {
        touchListener.setOnReleaseListener(action);
    }

    public BackButtonHandler(View button) {
        this(button, true);
    }

    public void setOnReleaseListener(TouchListener action) {
        setAction(action);
    }

    /**
     * Despite the name, this installs a release action on the touch listener and not a View click
     * listener.
     */
    public void setOnClickListener(TouchListener action) {
        setAction(action);
    }
}
