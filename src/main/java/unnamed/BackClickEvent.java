/*
 * Touch listener of a game toolbar's back button. On release it posts a GameEvent built from state
 * to the default EventBus.
 */
package unnamed;

import android.view.View;

/**
 * Kind 1: the back button of a game toolbar. It asks the session to leave the screen shown (state,
 * the screen's id) with a GameEvent; the session decides whether to ask first.
 */
public final class BackClickEvent implements TouchListener {
    public final ToolbarUpdater updater;
    public final int position;
    public final int state;
    public final byte kind;

    public BackClickEvent(ToolbarUpdater updater, int position, int state, byte kind) {
        this.updater = updater;
        this.position = position;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        // Every kind, known or not, takes the same branch, and only state goes into the event;
        // updater and position do not affect it.
        switch (kind) {
            case 1:
            default:
                EventBus.getDefault().f(new GameEvent(state));
                break;
        }
    }
}
