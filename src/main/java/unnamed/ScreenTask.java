/*
 * A Runnable whose action is chosen by its kind byte; only kind 19 does anything, and any other
 * kind runs as a no-op.
 */
package unnamed;

import com.norvotix.activities.baseGames.AbstractActivity;

/**
 * Runs a screen's task once the screen is resumed. Kind 19: the streak earned back (screen 42)
 * shows its toolbar in the session.
 */
public final class ScreenTask implements Runnable {
    public final Object target;
    public final byte kind;

    public ScreenTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                BaseFragment screen = (BaseFragment) target;
                // Both the cast and the toolbar update need an added fragment hosted by an
                // AbstractActivity, so a detached fragment or another host type does nothing.
                if (screen.getActivity() instanceof AbstractActivity && screen.isAdded()) {
                    new ToolbarUpdater((AbstractActivity) screen.getActivity(), 42, null, 0, false).run();
                }
                break;
            }
        }
    }
}
