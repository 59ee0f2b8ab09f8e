/*
 * A value paired with an applied flag, which also serves as a message panel. prepare clears the
 * flag, and refresh redraws the view and sets the flag again. applyState dims the view for any
 * state other than 0.
 */
package unnamed;

/**
 * A value with the state of its last apply.
 */
public class Settings {
    public Object value;
    public boolean applied;

    /**
     * Marks the value applied (TaggedRunnable kind 13 applies it from a posted step).
     */
    public void apply(boolean applied) {
        this.applied = applied;
    }

    // As a settings panel with a message (ActionDispatcher kind 16): whether it is on screen, its
    // message (html) and view, and the state shown (0 as it is, 2 updated).
    public boolean attached;
    public android.widget.TextView messageView;
    public String messageHtml = "";
    public int currentState;

    public boolean canUpdate() {
        // This is true only once a view has been assigned to the field.
        return messageView != null;
    }

    /**
     * The panel takes the new message: the value counts as not applied until refreshed.
     */
    public void prepare() {
        applied = false;
    }

    public void applyState(int state) {
        currentState = state;
        if (messageView != null) {
            // For example, state 0 shows the view fully opaque, and state 2 shows it at 0.6.
            messageView.setAlpha(state == 0 ? 1.0f : 0.6f);
        }
    }

    public void refresh() {
        if (messageView != null) {
            messageView.invalidate();
        }
        apply(true);
    }
}
