/*
 * TouchListener in which the kind byte and the constructor used pick one release action over a
 * shared set of fields. Kind 20 submits the invited-by popup's typed name, kind 29 turns a
 * tutorial scene off and dismisses the overlay, and every other kind steps the goal card back.
 * Each constructor fills only its own fields and leaves the rest null, so kind must match the
 * constructor used.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Kind 16: the previous button of the daily goal card shows the week before.
 */
public final class PreviousClickListener implements TouchListener {
    public final GoalState state;
    public final View card;
    public final byte kind;

    public PreviousClickListener(GoalState state, View card, byte kind) {
        this.state = state;
        this.card = card;
        this.kind = kind;
    }

    // Kind 29: the tutorial overlay's "don't show again" button turns the tutorials off and
    // closes the overlay.
    public TutorialOverlay overlay;
    public Activity activity;

    public PreviousClickListener(TutorialOverlay overlay, Activity activity, byte kind) {
        // The final fields must be assigned in every constructor, so the goal-card fields are set
        // to null here.
        this.state = null;
        this.card = null;
        this.kind = kind;
        this.overlay = overlay;
        this.activity = activity;
    }

    // Kind 20: the next button of the invited-by popup: with a name typed (input), the popup
    // closes and the callback its holder keeps is told, with the name field.
    public PopupDialog popup;
    public android.widget.EditText input;

    public PreviousClickListener(PopupDialog popup, android.widget.EditText input, byte kind) {
        this.state = null;
        this.card = null;
        this.kind = kind;
        this.popup = popup;
        this.input = input;
    }

    @Override
    public void onRelease(View view) {
        if (kind == 20) {
            // Blank input, including input of only spaces, is ignored and the popup stays open.
            if (input.getText().toString().trim().isEmpty()) {
                return;
            }
            // The popup closes first; a missing holder or callback still leaves it closed, just
            // without notifying anyone.
            popup.close(false);
            // listenerHolder must be a CallbackHolder or null. Its callback receives the EditText
            // itself, not the string, so it reads the name from the field.
            CallbackHolder holder = (CallbackHolder) popup.listenerHolder;
            if (holder != null && holder.callback != null) {
                ((TouchListener) holder.callback).onRelease(input);
            }
            return;
        }
        if (kind == 29) {
            // The scene flag is written before the overlay goes, so it is stored even if dismissal
            // is interrupted.
            AppPreferences.setTutorialScene(activity, 2, false);
            overlay.dismiss();
            return;
        }
        // Fallback for every other kind: passes the card with -1, so only the goal-card
        // constructor, which sets state and card, fits this path.
        state.select(card, -1);
    }

    // Kind 14: the callback of a settings page opened beside the list (the list and its rows).
    public SettingsFragment settingsFragment;
    public java.util.ArrayList items;

    public PreviousClickListener(SettingsFragment settingsFragment, java.util.ArrayList items, byte kind) {
        this.state = null;
        this.card = null;
        this.kind = kind;
        this.settingsFragment = settingsFragment;
        this.items = items;
    }
}
