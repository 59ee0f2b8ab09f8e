/*
 * Adds to PopupDialog a context that can be set late, an options slot and a callbacks slot, and a
 * create step that builds and shows the dialog in one call.
 */
package unnamed;

import android.content.Context;

/**
 * PopupDialog under the name the dialog coordinator and other callers build it by.
 */
public class DialogBuilder extends PopupDialog {

    public DialogBuilder(byte type) {
        super(type);
    }

    public DialogBuilder(Context context, byte type) {
        super(context, type);
    }

    // How the dialog is to be shown (a DialogOptions), set before it is built.
    public Object options;

    /**
     * With no type given, the dialog is built with type 0.
     */
    public DialogBuilder() {
        super((byte) 0);
    }

    // The onboarding's rate popup (type 11) over the onboarding screen (TaskRunner2 16, 20, 21).
    public DialogBuilder(Context context) {
        // The context must be an OnboardingActivity, or the cast throws ClassCastException.
        super((OnboardingActivity) context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    // The slot of the dialog's callbacks (ActionDispatcher2 puts its listener in it).
    public Object callbacks;

    /**
     * Builds the dialog for context and shows it.
     */
    public void create(Context context) {
        // The context is stored first, so the dialog is shown on the context passed here rather
        // than the one given at construction.
        setContext(context);
        showDialogByType(true);
    }
}
