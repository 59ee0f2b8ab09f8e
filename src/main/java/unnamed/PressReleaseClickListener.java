/*
 * Adapts TouchListener to a no-argument onClick. The final onRelease ignores the view and calls
 * onClick, so subclasses cannot change that routing.
 */
package unnamed;

import android.view.View;

/**
 * A release listener that only needs to know that its view was released.
 */
public abstract class PressReleaseClickListener implements TouchListener {
    public abstract void onClick();

    @Override
    public final void onRelease(View view) {
        onClick();
    }
}
