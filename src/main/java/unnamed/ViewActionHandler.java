/*
 * Turns touch releases into view actions.
 */
package unnamed;

import android.view.View;

/**
 * An action on a view, answered with whether it was taken (KeyClickAction's onAction: a key of
 * the daily challenge's keyboard, through ClickHolder kind 21).
 */
public interface ViewActionHandler extends TouchListener {
    boolean onAction(View view);

    /**
     * A press released on a button (PressFadeTouchListener) is an action on it too (KeyClickAction
     * kinds 15 and 18).
     */
    @Override
    default void onRelease(View view) {
        // The boolean from onAction is dropped, so a release cannot report whether the action was
        // consumed.
        onAction(view);
    }
}
