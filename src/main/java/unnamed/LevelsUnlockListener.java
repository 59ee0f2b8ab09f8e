/*
 * Shows a levels unlock dialog again: a dialog still on screen is dismissed without telling its
 * listener, then shown through attachDialog if its context is still valid.
 */
package unnamed;

/**
 * Kind 0: the handle of the levels unlock dialog the dialog coordinator shows; refreshing shows
 * it again.
 */
public final class LevelsUnlockListener implements DialogHolder {
    public final LevelsUnlockDialog dialog;
    public final byte kind;
    // The list of the levels to unlock (rows of Entry), which its unlock button (TaggedDispatcher
    // kind 11) empties.
    public LevelListAdapter adapter;

    public LevelsUnlockListener(LevelsUnlockDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void refreshDialog() {
        if (dialog.dialog != null && dialog.dialog.isShowing()) {
            // closed to be shown again, not answered: its listener is not told
            dialog.dialog.setOnDismissListener(null);
            dialog.dialog.dismiss();
        }
        if (AppUtils.isContextValid(dialog.context)) {
            // show(true) rebuilds the dialog, resets claimed and sets a fresh dismiss listener, so
            // reports resume for the new showing.
            dialog.show(true);
        }
    }
}
