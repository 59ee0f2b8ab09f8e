/*
 * A dialog built on BaseDialog from the info layout. show wires its OK button to close the dialog
 * and then run onClose if it is a Runnable. setVisible shows or hides a dialog that is already
 * built, without building it again.
 */
package unnamed;

/**
 * The dialog about a level that the dialog coordinator keeps while it shows.
 */
public class LevelListener extends BaseDialog {

    // The sound the dialog plays; released when it closes.
    public GameSoundPlayer controller;
    // Told when the dialog closes.
    public PopupCallback callback;
    // The context the dialog was shown in; the level it is about and whether that level is open
    // (handed to a LevelCallback when it closes, DismissCallback).
    public android.content.Context context;
    public int level;
    public boolean enabled;

    /**
     * Shows the dialog about the level; its OK button closes it and runs the callback (a
     * Runnable).
     */
    public void show(android.content.Context context, Object onClose) {
        this.context = context;
        initDialog(com.norvotix.indonesian.R.layout.dialog_info_layout, context, 0);
        android.view.View ok = dialog.findViewById(com.norvotix.indonesian.R.id.ok_btn);
        if (ok != null) {
            ok.setOnClickListener(view -> {
                // The dialog closes first, so the Runnable runs after it is gone; an onClose that
                // is not a Runnable is ignored.
                close(false);
                if (onClose instanceof Runnable) {
                    ((Runnable) onClose).run();
                }
            });
        }
        show();
    }

    public void setVisible(boolean visible) {
        if (dialog == null) {
            // Before show has built the dialog, visibility changes are ignored.
            return;
        }
        if (visible) {
            show();
        } else {
            // hide keeps the dialog, so a later setVisible(true) can show it again.
            dialog.hide();
        }
    }
}
