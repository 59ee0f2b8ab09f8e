package unnamed;

import com.norvotix.activities.baseGames.AbcActivity;

/**
 * Kind 2: the answer to an alphabet session's pause dialog. Yes leaves the session (the exit
 * request is handled as the session handles a GameEvent); no goes on, opening the next game
 * again if one was waiting.
 */
public final class DialogListener implements ConfirmListener {
    public final Object target;
    public final byte kind;

    public DialogListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfirmed(boolean confirmed) {
        switch (kind) {
            case 2:
            default: {
                AbcActivity activity = (AbcActivity) target;
                if (confirmed) {
                    activity.exitRequested = true;
                    activity.onMessageEvent(new GameEvent(0));
                } else if (activity.shouldOpenNextGame) {
                    activity.scheduleNextIteration(500L);
                }
                break;
            }
        }
    }
}
