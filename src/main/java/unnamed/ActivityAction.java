/*
 * A release listener whose behaviour is picked by the kind fixed at construction; only kind 9 is
 * handled, and it finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * An action on a screen, kind picks it. 9: the button of the tutorial that shows all its hints
 * closes that screen.
 */
public final class ActivityAction implements TouchListener {
    public final Activity activity;
    public final byte kind;

    public ActivityAction(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        switch (kind) {
            case 9:
                activity.finish();
                return;
            default:
                // Any other kind fails only when the view is released, not when the listener is
                // constructed, so a wrong kind shows up at the first tap.
                throw new IllegalStateException("no screen action of kind " + kind);
        }
    }
}
